/*
 * Typed view holder for the income-today layout, with the same members as
 * ActivityIncomeSumBinding; it differs only in loading LayoutIds.activity_income_today. inflate
 * inflates without attaching, optionally adds the root to the parent, then calls bind. bind
 * resolves the header under ViewIds.appBar into a TitleHeadBackBinding, then the two
 * LinearLayouts, the RecyclerView, the SwipeRefreshLayout and the price TextView. Every reference
 * is final and fixed at construction.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityIncomeTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvPrice;

  private ActivityIncomeTodayBinding(@NonNull RelativeLayout root,
      @NonNull TitleHeadBackBinding titleHead, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llIncome, @NonNull RecyclerView rvIncome,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvPrice) {
    this.root = root;
    this.titleHead = titleHead;
    this.llEmpty = llEmpty;
    this.llIncome = llIncome;
    this.rvIncome = rvIncome;
    this.swipeLayout = swipeLayout;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIncomeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller must place getRoot() into a
    // hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and any attach happens in the next step. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.activity_income_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeTodayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The six lookups run in a fixed order: appBar, llEmpty, llIncome, rvIncome, swipeLayout,
    // tv_price. With llIncome and rvIncome both missing, id stays at ViewIds.llIncome when the
    // block is left, so only that name reaches the exception.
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

      id = ViewIds.llIncome;
      LinearLayout llIncome = ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = ViewIds.rvIncome;
      RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvIncome == null) {
        break missingId;
      }

      id = ViewIds.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the inflated root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityIncomeTodayBinding((RelativeLayout) rootView, binding_titleHead, llEmpty,
          llIncome, rvIncome, swipeLayout, tvPrice);
    }
    // Converts the saved id to its resource name, for example a package:id/entry string, so the
    // failure says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
