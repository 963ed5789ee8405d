/*
 * Binds the identity screen, whose ConstraintLayout root holds four included sections instead of
 * plain widgets. bind finds each section's root by id and passes it to that section's own binding
 * class. Callers then reach the header, basic, license and submit views through nested bindings.
 * The inflate overloads load LayoutIds.activity_identity and defer to bind.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TitleHeadBackBinding titleHead;

  /**
   * Like the other public fields, this is a nested binding whose own fields hold the views of that
   * section.
   */
  @NonNull
  public final ViewIdentityBasicBinding basic;

  @NonNull
  public final ViewIdentityLicenseBinding license;

  @NonNull
  public final ViewIdentitySubmitBinding submit;

  private ActivityIdentityBinding(@NonNull ConstraintLayout root,
      @NonNull TitleHeadBackBinding titleHead, @NonNull ViewIdentityBasicBinding basic,
      @NonNull ViewIdentityLicenseBinding license, @NonNull ViewIdentitySubmitBinding submit) {
    this.root = root;
    this.titleHead = titleHead;
    this.basic = basic;
    this.license = license;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. The addView below
    // runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step checks for the section root and then builds its nested binding at once, so a
    // missing section stops the walk before later sections are bound. If license is missing,
    // titleHead and basic are already bound and are simply dropped when the exception is thrown.
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.basic;
      View basic = ViewBindings.findChildViewById(rootView, id);
      if (basic == null) {
        break missingId;
      }
      ViewIdentityBasicBinding binding_basic = ViewIdentityBasicBinding.bind(basic);

      id = ViewIds.license;
      View license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }
      ViewIdentityLicenseBinding binding_license = ViewIdentityLicenseBinding.bind(license);

      id = ViewIds.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      ViewIdentitySubmitBinding binding_submit = ViewIdentitySubmitBinding.bind(submit);

      return new ActivityIdentityBinding((ConstraintLayout) rootView, binding_titleHead,
          binding_basic, binding_license, binding_submit);
    }
    // Reached only through a break, with id naming the first absent section root. If only submit
    // is missing, for example, the message carries the resource name for ViewIds.submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
