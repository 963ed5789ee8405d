/*
 * Binds a dialog layout whose FrameLayout root holds four text views and two plain views, exposing
 * them as final public fields. inflate inflates the layout resource and passes the root to bind.
 * bind finds each child by id in alphabetical field order and builds the binding only when all six
 * exist; otherwise it throws, naming the first missing id. There is no nested header binding here.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Despite the tv prefix, this field and tvDivide2 are declared as plain View, not TextView, so
   * only View methods are available without a cast.
   */
  @NonNull
  public final View tvDivide1;

  @NonNull
  public final View tvDivide2;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogProtocolBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull View tvDivide1, @NonNull View tvDivide2, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDivide1 = tvDivide1;
    this.tvDivide2 = tvDivide2;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but false, the inflater returns the new root and applies the parent's
    // layout params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id tracks the last lookup, so a break reports the missing view. For example, if tvNegative
    // is absent, then tvContent and both dividers were found, and the message names the resource
    // for ViewIds.tvNegative.
    missingId: {
      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvDivide1;
      View tvDivide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide1 == null) {
        break missingId;
      }

      id = ViewIds.tvDivide2;
      View tvDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide2 == null) {
        break missingId;
      }

      id = ViewIds.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProtocolBinding((FrameLayout) rootView, tvContent, tvDivide1, tvDivide2,
          tvNegative, tvPositive, tvTitle);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
