/*
 * Binds the widgets of the view_identity_basic layout to typed final fields, so callers reach them
 * without searching the view tree again. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or hands an already inflated root straight to
 * bind. bind resolves the child ids one after another and builds an instance only when every one
 * of them is found. At the first miss it throws, naming that id. The root must be a LinearLayout,
 * because both the root field and contentLayout are obtained from it by cast.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Every field is final and is set once by the private constructor. bind is the only caller of that
 * constructor, so each instance comes from a completed run of bind.
 */
public final class ViewIdentityBasicBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText goodAtInput;

  @NonNull
  public final EditText introInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText workplaceInput;

  @NonNull
  public final ImageView addressRightIcon;

  @NonNull
  public final ImageView basicIcon;

  @NonNull
  public final ImageView licenseIcon;

  @NonNull
  public final ImageView submitIcon;

  @NonNull
  public final ImageView titleRightIcon;

  /**
   * Not looked up by id: bind fills it with the root view itself. It is therefore the same object
   * getRoot returns, and changes made through either reference affect the same layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final TextView basicText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView goodAtText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView licenseText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTitleText;

  @NonNull
  public final TextView workplaceText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View placeholder;

  /**
   * Stores each argument unchanged. Many parameters share a type, so the order in bind's call must
   * match this list exactly; swapping nameText and titleText there would still compile but would
   * bind each field to the other widget.
   */
  private ViewIdentityBasicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText goodAtInput,
      @NonNull EditText introInput, @NonNull EditText nameInput, @NonNull EditText workplaceInput,
      @NonNull ImageView addressRightIcon, @NonNull ImageView basicIcon,
      @NonNull ImageView licenseIcon, @NonNull ImageView submitIcon,
      @NonNull ImageView titleRightIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView addressText, @NonNull TextView addressTitleText,
      @NonNull TextView basicText, @NonNull TextView confirmText, @NonNull TextView goodAtText,
      @NonNull TextView introText, @NonNull TextView licenseText, @NonNull TextView nameText,
      @NonNull TextView submitText, @NonNull TextView titleText, @NonNull TextView titleTitleText,
      @NonNull TextView workplaceText, @NonNull View line1, @NonNull View line2,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.goodAtInput = goodAtInput;
    this.introInput = introInput;
    this.nameInput = nameInput;
    this.workplaceInput = workplaceInput;
    this.addressRightIcon = addressRightIcon;
    this.basicIcon = basicIcon;
    this.licenseIcon = licenseIcon;
    this.submitIcon = submitIcon;
    this.titleRightIcon = titleRightIcon;
    this.contentLayout = contentLayout;
    this.addressText = addressText;
    this.addressTitleText = addressTitleText;
    this.basicText = basicText;
    this.confirmText = confirmText;
    this.goodAtText = goodAtText;
    this.introText = introText;
    this.licenseText = licenseText;
    this.nameText = nameText;
    this.submitText = submitText;
    this.titleText = titleText;
    this.titleTitleText = titleTitleText;
    this.workplaceText = workplaceText;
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
  public static ViewIdentityBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is inflated standalone and the layout_
    // attributes on its root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentityBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // layout params for the root, and the root is added by hand below. When attachToParent is
    // true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(LayoutIds.view_identity_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required child is missing the exception is
    // thrown while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewIdentityBasicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block with id still holding the failing id. The
    // success path returns from inside the block, so the statements after it run only when a view
    // was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both etName and tvTitle
      // were absent, checking would stop at etName, so the message names only that id.
      id = ViewIds.clTab;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.etGoodAt;
      EditText goodAtInput = ViewBindings.findChildViewById(rootView, id);
      if (goodAtInput == null) {
        break missingId;
      }

      id = ViewIds.etIntro;
      EditText introInput = ViewBindings.findChildViewById(rootView, id);
      if (introInput == null) {
        break missingId;
      }

      id = ViewIds.etName;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.etWorkplace;
      EditText workplaceInput = ViewBindings.findChildViewById(rootView, id);
      if (workplaceInput == null) {
        break missingId;
      }

      id = ViewIds.ivAddressRight;
      ImageView addressRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressRightIcon == null) {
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

      id = ViewIds.ivSubmit;
      ImageView submitIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitIcon == null) {
        break missingId;
      }

      id = ViewIds.ivTitleRight;
      ImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so no id check applies. A root of any other
      // type fails here with ClassCastException instead of the missing-view exception.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.tvAddressTitle;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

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

      id = ViewIds.tvGoodAt;
      TextView goodAtText = ViewBindings.findChildViewById(rootView, id);
      if (goodAtText == null) {
        break missingId;
      }

      id = ViewIds.tvIntro;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = ViewIds.tvLicense;
      TextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tvTitleTitle;
      TextView titleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvWorkplace;
      TextView workplaceText = ViewBindings.findChildViewById(rootView, id);
      if (workplaceText == null) {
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

      // The root is cast again for the rootView field, so rootView and contentLayout end up as the
      // same LinearLayout.
      return new ViewIdentityBasicBinding((LinearLayout) rootView, constraintLayout, goodAtInput,
          introInput, nameInput, workplaceInput, addressRightIcon, basicIcon, licenseIcon,
          submitIcon, titleRightIcon, contentLayout, addressText, addressTitleText, basicText,
          confirmText, goodAtText, introText, licenseText, nameText, submitText, titleText,
          titleTitleText, workplaceText, line1, line2, placeholder);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable. The string is built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller that wants to handle a layout lacking one of
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
