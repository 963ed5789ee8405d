/*
 * Binds the withdraw form's layout to typed final fields. The layout has a LinearLayout root
 * holding a header, a submit button, three EditTexts, four LinearLayouts, two TextViews and six
 * plain Views. inflate inflates the layout resource and passes its root to bind. bind resolves the
 * header through the appBar id and a nested TitleHeadBackBinding, then sixteen more children by
 * id. It calls the private constructor only when every lookup has found a view, and no field
 * changes after construction.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the child with id appBar, wrapped by TitleHeadBackBinding.bind.
   */
  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBank;

  /**
   * viewAll through viewDivider5 are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDivider5;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TitleHeadBackBinding titleHead, @NonNull Button btnSubmit,
      @NonNull EditText etAccount, @NonNull EditText etName, @NonNull EditText etPrice,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAmount, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llName, @NonNull TextView tvAll, @NonNull TextView tvBank,
      @NonNull View viewAll, @NonNull View viewDivider, @NonNull View viewDivider2,
      @NonNull View viewDivider3, @NonNull View viewDivider4, @NonNull View viewDivider5) {
    this.rootView = rootView;
    this.titleHead = titleHead;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etName = etName;
    this.etPrice = etPrice;
    this.llAccount = llAccount;
    this.llAmount = llAmount;
    this.llBank = llBank;
    this.llName = llName;
    this.tvAll = tvAll;
    this.tvBank = tvBank;
    this.viewAll = viewAll;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through the inflater would make it
    // return the parent, so attaching is done with addView afterwards, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Each step writes the id before searching, so a break leaves id set to the missing view's id.
    // Across the seventeen lookups, if etName and viewDivider5 were both absent, etName would be
    // reported because it is searched first.
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the header is converted even if a later child turns
      // out to be missing and the method then throws.
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = ViewIds.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = ViewIds.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = ViewIds.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = ViewIds.llBank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = ViewIds.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = ViewIds.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = ViewIds.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = ViewIds.viewAll;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = ViewIds.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = ViewIds.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = ViewIds.viewDivider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = ViewIds.viewDivider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = ViewIds.viewDivider5;
      View viewDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider5 == null) {
        break missingId;
      }

      // Several View and LinearLayout arguments share a type, so a swapped order would still
      // compile; this order matches the constructor's parameters. The cast requires the layout
      // root to be a LinearLayout rather than a ConstraintLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, binding_titleHead, btnSubmit,
          etAccount, etName, etPrice, llAccount, llAmount, llBank, llName, tvAll, tvBank, viewAll,
          viewDivider, viewDivider2, viewDivider3, viewDivider4, viewDivider5);
    }
    // getResourceName gives the full package:type/entry name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
