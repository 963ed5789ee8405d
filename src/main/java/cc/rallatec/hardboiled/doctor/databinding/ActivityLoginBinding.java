/*
 * Typed view holder for the login layout. It has a RelativeLayout root, a nested
 * TitleHeadBackBinding for the app bar and eight looked-up child views, including the app's
 * PhoneCode widget. The inflate overloads load LayoutIds.activity_login and call bind. bind
 * resolves the header first and then each child in declaration order, and throws as soon as one is
 * missing. The instance keeps only final references into that single view tree.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.rallatec.hardboiled.doctor.widge.PhoneCode;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout lyPhoneCode;

  /**
   * Typed as the app's PhoneCode widget, so the view under ViewIds.phoneCodeView must be that
   * class or a subclass. Any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PhoneCode phoneCodeView;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhone;

  private ActivityLoginBinding(@NonNull RelativeLayout root, @NonNull TitleHeadBackBinding titleHead,
      @NonNull Button btnGetCode, @NonNull Button btnLogin, @NonNull LinearLayout lyPhoneCode,
      @NonNull PhoneCode phoneCodeView, @NonNull TextView tvAppname, @NonNull TextView tvLogin,
      @NonNull TextView tvNumber, @NonNull TextView tvPhone) {
    this.root = root;
    this.titleHead = titleHead;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.lyPhoneCode = lyPhoneCode;
    this.phoneCodeView = phoneCodeView;
    this.tvAppname = tvAppname;
    this.tvLogin = tvLogin;
    this.tvNumber = tvNumber;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach. The root gets no parent layout params, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params here. The
    // following addView attaches on request, and it needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Nine lookups run in order, from appBar through tv_phone. If btn_login and tv_number are both
    // missing, the walk stops at btn_login, so the message names it and tv_number is never
    // examined.
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      // Only after the header view is found is it passed to TitleHeadBackBinding.bind, so
      // titleHead's fields point into the included header layout.
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.btn_getCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = ViewIds.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.ly_phonecode;
      LinearLayout lyPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (lyPhoneCode == null) {
        break missingId;
      }

      id = ViewIds.phoneCodeView;
      PhoneCode phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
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

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast requires a
      // RelativeLayout at the top of the layout, or it throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, binding_titleHead, btnGetCode,
          btnLogin, lyPhoneCode, phoneCodeView, tvAppname, tvLogin, tvNumber, tvPhone);
    }
    // Turns the saved id into its resource name for the exception message. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
