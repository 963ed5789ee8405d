/*
 * Binds the withdraw-record layout: a ConstraintLayout root with a header, a LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout. inflate inflates the layout resource, and bind resolves
 * those four children by id in order, failing on the first absent one. The found views are stored
 * in final fields that never change.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleHeadBackBinding titleHead;

  /**
   * Bound from ViewIds.llEmpty; the binding only holds it, and showing or hiding it is left to
   * callers.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Typed as SwipeRefreshLayout, so its refresh methods are usable without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleHeadBackBinding titleHead, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvRecord, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.titleHead = titleHead;
    this.llEmpty = llEmpty;
    this.rvRecord = rvRecord;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false keeps the return value as the inflated
    // root. Attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // A break leaves id at the last id tried, which is the missing one. For example, if only
    // swipeLayout is absent, id is ViewIds.swipeLayout and the message names that resource.
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = ViewIds.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = ViewIds.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout and runs only after all four
      // lookups succeeded.
      return new ActivityWithdrawRecordBinding((ConstraintLayout) rootView, binding_titleHead,
          llEmpty, rvRecord, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
