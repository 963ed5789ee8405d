/*
 * Gives typed access to the nine child views of the verify-code layout and to its RelativeLayout
 * root. inflate loads LayoutIds.activity_get_verify_code and passes the result to bind. bind looks
 * up every child by id in a fixed order and stops at the first one that is absent. Each call to
 * inflate or bind creates a new instance whose final references point into that one view tree.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.rallatec.hardboiled.doctor.widge.ClearEditText;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityGetVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnGetVerificationCode;

  /**
   * Typed as the app's ClearEditText widget, so the view under ViewIds.et_input_phone_num must be
   * that class or a subclass. A view of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ClearEditText etInputPhoneNum;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * Typed as a plain View, so a view of any class under ViewIds.line_separator passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocolPrivacy;

  @NonNull
  public final TextView tvProtocolUser;

  private ActivityGetVerifyCodeBinding(@NonNull RelativeLayout root,
      @NonNull Button btnGetVerificationCode, @NonNull ClearEditText etInputPhoneNum,
      @NonNull ImageView ivAgreement, @NonNull View lineSeparator, @NonNull LinearLayout lyPhone,
      @NonNull TextView tvAppname, @NonNull TextView tvLogin, @NonNull TextView tvProtocolPrivacy,
      @NonNull TextView tvProtocolUser) {
    this.root = root;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.etInputPhoneNum = etInputPhoneNum;
    this.ivAgreement = ivAgreement;
    this.lineSeparator = lineSeparator;
    this.lyPhone = lyPhone;
    this.tvAppname = tvAppname;
    this.tvLogin = tvLogin;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvProtocolUser = tvProtocolUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root therefore gets no parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The view is added
    // afterwards through addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_get_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetVerifyCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The nine lookups run in declaration order, and the first null leaves the labeled block with
    // id still set to that view's id. For example, if only tv_login and tv_protocol_user are
    // missing, the exception names tv_login, because the block exits before tv_protocol_user is
    // checked.
    missingId: {
      id = ViewIds.btn_getverification_code;
      Button btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.et_input_phone_num;
      ClearEditText etInputPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.iv_argeement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = ViewIds.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = ViewIds.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = ViewIds.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_protocol_privacy;
      TextView tvProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = ViewIds.tv_protocol_user;
      TextView tvProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolUser == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed. If the layout root is not a
      // RelativeLayout, bind still throws ClassCastException at this point.
      return new ActivityGetVerifyCodeBinding((RelativeLayout) rootView, btnGetVerificationCode,
          etInputPhoneNum, ivAgreement, lineSeparator, lyPhone, tvAppname, tvLogin,
          tvProtocolPrivacy, tvProtocolUser);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
