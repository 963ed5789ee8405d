/*
 * Gives typed access to the widgets of the view_identity_license layout: its example and hint
 * texts, icons, dividers and submit controls. The inflate overloads create the layout from
 * resources and pass its root to bind, while bind alone can wrap a root inflated elsewhere. bind
 * looks up each required child in a fixed sequence and constructs the binding only if all lookups
 * succeed. Otherwise it throws, naming the first id it could not find. The root has to be a
 * LinearLayout; it serves both as the root field and as contentLayout.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Instances are immutable holders: all fields are final, the constructor is private, and bind is
 * the single place that creates them.
 */
public final class ViewIdentityLicenseBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView basicIcon;

  @NonNull
  public final ImageView licenseIcon;

  @NonNull
  public final ImageView licenseTitleIcon;

  @NonNull
  public final ImageView licenseTitleExampleIcon;

  @NonNull
  public final ImageView licenseTitleExample2Icon;

  @NonNull
  public final ImageView licenseWorkIcon;

  @NonNull
  public final ImageView licenseWorkExampleIcon;

  @NonNull
  public final ImageView submitIcon;

  /**
   * Filled by casting the root rather than by an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView basicText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView licenseText;

  @NonNull
  public final TextView licenseBulletinText;

  @NonNull
  public final TextView licenseTitleExampleText;

  @NonNull
  public final TextView licenseTitleHintText;

  @NonNull
  public final TextView licenseTitleTitleText;

  @NonNull
  public final TextView licenseWorkExampleText;

  @NonNull
  public final TextView licenseWorkHintText;

  @NonNull
  public final TextView licenseWorkTitleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View placeholder;

  /**
   * Copies each argument into its field as given. Because runs of parameters share a type, bind
   * must pass them in exactly this order; exchanging licenseTitleHintText and licenseWorkHintText,
   * for instance, would compile and silently cross the two fields.
   */
  private ViewIdentityLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView basicIcon,
      @NonNull ImageView licenseIcon, @NonNull ImageView licenseTitleIcon,
      @NonNull ImageView licenseTitleExampleIcon, @NonNull ImageView licenseTitleExample2Icon,
      @NonNull ImageView licenseWorkIcon, @NonNull ImageView licenseWorkExampleIcon,
      @NonNull ImageView submitIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView basicText, @NonNull TextView confirmText, @NonNull TextView licenseText,
      @NonNull TextView licenseBulletinText, @NonNull TextView licenseTitleExampleText,
      @NonNull TextView licenseTitleHintText, @NonNull TextView licenseTitleTitleText,
      @NonNull TextView licenseWorkExampleText, @NonNull TextView licenseWorkHintText,
      @NonNull TextView licenseWorkTitleText, @NonNull TextView submitText, @NonNull View line1,
      @NonNull View line2, @NonNull View placeholder) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.basicIcon = basicIcon;
    this.licenseIcon = licenseIcon;
    this.licenseTitleIcon = licenseTitleIcon;
    this.licenseTitleExampleIcon = licenseTitleExampleIcon;
    this.licenseTitleExample2Icon = licenseTitleExample2Icon;
    this.licenseWorkIcon = licenseWorkIcon;
    this.licenseWorkExampleIcon = licenseWorkExampleIcon;
    this.submitIcon = submitIcon;
    this.contentLayout = contentLayout;
    this.basicText = basicText;
    this.confirmText = confirmText;
    this.licenseText = licenseText;
    this.licenseBulletinText = licenseBulletinText;
    this.licenseTitleExampleText = licenseTitleExampleText;
    this.licenseTitleHintText = licenseTitleHintText;
    this.licenseTitleTitleText = licenseTitleTitleText;
    this.licenseWorkExampleText = licenseWorkExampleText;
    this.licenseWorkHintText = licenseWorkHintText;
    this.licenseWorkTitleText = licenseWorkTitleText;
    this.submitText = submitText;
    this.line1 = line1;
    this.line2 = line2;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater has no parent from which to
    // derive layout params for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment, if requested, happens by the explicit
    // addView below, with parent still supplying layout params. Passing attachToParent true with a
    // null parent makes that addView call fail.
    View root = inflater.inflate(LayoutIds.view_identity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child throws with the new root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewIdentityLicenseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed check leaves the block via break with id set to the lookup that failed. Success
    // returns from within, so only a miss reaches the error code after the block.
    missingId: {
      // Checks stop at the first null. With ivLicenseTitleExample and tvLicenseWorkHint both
      // missing, only ivLicenseTitleExample is reported, because the later lookup never runs.
      id = ViewIds.clTab;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.ivBasic;
      ImageView basicIcon = ViewBindings.findChildViewById(rootView, id);
      if (basicIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLicense;
      ImageView licenseIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenseIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLicenseTitle;
      ImageView licenseTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLicenseTitleExample;
      ImageView licenseTitleExampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleExampleIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLicenseTitleExample2;
      ImageView licenseTitleExample2Icon = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleExample2Icon == null) {
        break missingId;
      }

      id = ViewIds.ivLicenseWork;
      ImageView licenseWorkIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenseWorkIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLicenseWorkExample;
      ImageView licenseWorkExampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenseWorkExampleIcon == null) {
        break missingId;
      }

      id = ViewIds.ivSubmit;
      ImageView submitIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitIcon == null) {
        break missingId;
      }

      // Cast, not looked up: no null check exists for it, and a root that is not a LinearLayout
      // raises ClassCastException here rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.tvBasic;
      TextView basicText = ViewBindings.findChildViewById(rootView, id);
      if (basicText == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = ViewIds.tvLicense;
      TextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      id = ViewIds.tvLicenseBulletin;
      TextView licenseBulletinText = ViewBindings.findChildViewById(rootView, id);
      if (licenseBulletinText == null) {
        break missingId;
      }

      id = ViewIds.tvLicenseTitleExample;
      TextView licenseTitleExampleText = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleExampleText == null) {
        break missingId;
      }

      id = ViewIds.tvLicenseTitleHint;
      TextView licenseTitleHintText = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleHintText == null) {
        break missingId;
      }

      id = ViewIds.tvLicenseTitleTitle;
      TextView licenseTitleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvLicenseWorkExample;
      TextView licenseWorkExampleText = ViewBindings.findChildViewById(rootView, id);
      if (licenseWorkExampleText == null) {
        break missingId;
      }

      id = ViewIds.tvLicenseWorkHint;
      TextView licenseWorkHintText = ViewBindings.findChildViewById(rootView, id);
      if (licenseWorkHintText == null) {
        break missingId;
      }

      id = ViewIds.tvLicenseWorkTitle;
      TextView licenseWorkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (licenseWorkTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = ViewIds.viewLine1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.viewLine2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.viewPlaceholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // rootView is cast once more, so the rootView and contentLayout fields refer to one and the
      // same object.
      return new ViewIdentityLicenseBinding((LinearLayout) rootView, constraintLayout, basicIcon,
          licenseIcon, licenseTitleIcon, licenseTitleExampleIcon, licenseTitleExample2Icon,
          licenseWorkIcon, licenseWorkExampleIcon, submitIcon, contentLayout, basicText,
          confirmText, licenseText, licenseBulletinText, licenseTitleExampleText,
          licenseTitleHintText, licenseTitleTitleText, licenseWorkExampleText, licenseWorkHintText,
          licenseWorkTitleText, submitText, line1, line2, placeholder);
    }
    // Converts the failing id into its resource name for the message; this only happens on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is the type callers must catch to handle a layout
    // lacking one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
