/*
 * Typed view holder for the income-sum layout. It has a RelativeLayout root, a nested header
 * binding and five looked-up child views. The inflate overloads load LayoutIds.activity_income_sum
 * and defer to bind, which resolves each id in order and throws on the first absent view. Its
 * fields and lookups match ActivityIncomeTodayBinding one for one; only the layout resource
 * differs.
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

public final class ActivityIncomeSumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TitleHeadBackBinding titleHead;

  /**
   * llEmpty and llIncome are two separate containers that are only exposed here. This class never
   * toggles their visibility, so deciding which one shows is left to the caller.
   */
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

  private ActivityIncomeSumBinding(@NonNull RelativeLayout root,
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
  public static ActivityIncomeSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only when attachToParent is true. That path
    // needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_income_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeSumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // If swipeLayout is absent, control leaves the block right after its null check with id equal
    // to ViewIds.swipeLayout. tvPrice is then never looked up, and the message names swipeLayout.
    missingId: {
      // The header is found under ViewIds.appBar, and that view becomes the root of a
      // TitleHeadBackBinding. The included layout's views are then reachable through titleHead's
      // fields.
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

      // The constructor runs only after all six lookups return non-null, so no field of the result
      // is null.
      return new ActivityIncomeSumBinding((RelativeLayout) rootView, binding_titleHead, llEmpty,
          llIncome, rvIncome, swipeLayout, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
