/*
 * Wraps the view_identity_submit layout, whose root is a ConstraintLayout, in an object that
 * exposes its status icon and texts as typed final fields. The inflate overloads build the layout
 * and pass it to bind, and bind can also wrap a root inflated elsewhere. bind first casts the
 * root, then resolves the remaining ids in order, and throws on the first one it cannot find.
 * Unlike the other identity bindings, constraintLayout here is the root itself, not a child found
 * by id.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewIdentitySubmitBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root by cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView connectTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView resubmitText;

  @NonNull
  public final TextView resubmitTitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View placeholder;

  private ViewIdentitySubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView statusIcon,
      @NonNull TextView connectText, @NonNull TextView connectTitleText,
      @NonNull TextView contentText, @NonNull TextView dateText, @NonNull TextView resubmitText,
      @NonNull TextView resubmitTitleText, @NonNull TextView statusText, @NonNull View placeholder) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.statusIcon = statusIcon;
    this.connectText = connectText;
    this.connectTitleText = connectTitleText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.resubmitText = resubmitText;
    this.resubmitTitleText = resubmitTitleText;
    this.statusText = statusText;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; parent, when non-null, only
    // provides layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_identity_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ViewIdentitySubmitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break from any check exits with id holding the failed lookup; the success path returns
    // inside the block.
    missingId: {
      // Happens before id is first assigned and without a null check. A root of another type
      // throws ClassCastException before any child is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups follow this order. With both ivStatus and tvDate missing, only ivStatus is
      // reported.
      id = ViewIds.ivStatus;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.tvConnect;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = ViewIds.tvConnectTitle;
      TextView connectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.tvResubmit;
      TextView resubmitText = ViewBindings.findChildViewById(rootView, id);
      if (resubmitText == null) {
        break missingId;
      }

      id = ViewIds.tvResubmitTitle;
      TextView resubmitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resubmitTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.viewPlaceholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root is cast again, so rootView and constraintLayout hold the same view.
      return new ViewIdentitySubmitBinding((ConstraintLayout) rootView, constraintLayout,
          statusIcon, connectText, connectTitleText, contentText, dateText, resubmitText,
          resubmitTitleText, statusText, placeholder);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
