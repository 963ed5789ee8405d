/*
 * Binds the withdrawal-detail layout, a ConstraintLayout with a header, a RecyclerView, two text
 * views and one plain view, into final public fields. inflate creates the tree and delegates to
 * bind. bind searches for the children in a fixed order and wraps the appBar child as a
 * TitleHeadBackBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleHeadBackBinding titleHead;

  /**
   * Bound from ViewIds.rvWithDraw; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWithDraw;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View viewPrice;

  private ActivityWithdrawDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleHeadBackBinding titleHead, @NonNull RecyclerView rvWithDraw,
      @NonNull TextView tvPrice, @NonNull TextView tvProgress, @NonNull View viewPrice) {
    this.rootView = rootView;
    this.titleHead = titleHead;
    this.rvWithDraw = rvWithDraw;
    this.tvPrice = tvPrice;
    this.tvProgress = tvProgress;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the inflated root itself and still applies the parent's
    // layout params. The explicit addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the view that was
    // not found. For example, if tvPrice is present but tvProgress is not, id holds
    // ViewIds.tvProgress.
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.rvWithDraw;
      RecyclerView rvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (rvWithDraw == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.viewPrice;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast needs a ConstraintLayout root.
      return new ActivityWithdrawDetailBinding((ConstraintLayout) rootView, binding_titleHead,
          rvWithDraw, tvPrice, tvProgress, viewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
