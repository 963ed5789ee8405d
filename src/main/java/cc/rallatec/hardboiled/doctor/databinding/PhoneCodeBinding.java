/*
 * Binds the phone_code layout to typed fields. inflate creates the view tree, and bind finds
 * fourteen children by ID: one EditText, one LinearLayout, four TextViews and eight plain Views.
 * The private constructor stores them in final fields next to the RelativeLayout root. The
 * numbered fields come in sets of four, and each number follows its ID suffix: code1 comes from
 * tv_code1, line1 from tv_line1 and divider1 from v1. A single missing view stops the whole
 * binding with an exception.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class PhoneCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by et_code, first in the bind order.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  /**
   * Typed as plain View, so any view class under tv_line1 satisfies the binding; only the ID has
   * to match.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Found through the IDs v1 to v4, not through IDs containing divider. Search for v1 to v4 when
   * renaming these views in the layout.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  private PhoneCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeInput,
      @NonNull LinearLayout codeLayout, @NonNull TextView code1, @NonNull TextView code2,
      @NonNull TextView code3, @NonNull TextView code4, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent supplies only layout parameters here. Attachment happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The fourteen lookups run in a fixed order, and the first null breaks out with id still
    // holding that lookup's ID. For example, if tv_code3 is absent, binding stops there, the
    // message names tv_code3, and tv_line1 to v4 are never searched.
    missingId: {
      id = ViewIds.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ViewIds.ll_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_code1;
      TextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = ViewIds.tv_code2;
      TextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = ViewIds.tv_code3;
      TextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = ViewIds.tv_code4;
      TextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      // Each TextView lookup above casts the found view. A view under a tv_code ID that is not a
      // TextView therefore fails with ClassCastException rather than the missing-view message.
      id = ViewIds.tv_line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.tv_line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.tv_line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = ViewIds.tv_line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = ViewIds.v1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.v2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.v3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.v4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PhoneCodeBinding((RelativeLayout) rootView, codeInput, codeLayout, code1, code2,
          code3, code4, line1, line2, line3, line4, divider1, divider2, divider3, divider4);
    }
    // Builds the message from the full resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
