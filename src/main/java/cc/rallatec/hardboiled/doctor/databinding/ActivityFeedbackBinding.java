/*
 * Holds typed references to the views of the feedback screen, so callers need not look each one up
 * by id. Either inflate overload loads LayoutIds.activity_feedback and then calls bind. bind finds
 * each required child, wraps the app-bar subtree in a TitleHeadBack2Binding and builds the
 * instance. bind can also be called on a view that is already inflated; every reference is final
 * and set once in the private constructor.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * This is a nested binding rather than a view. It is built from the child with id
   * ViewIds.appBar, and its own fields reach the header's views.
   */
  @NonNull
  public final TitleHeadBack2Binding titleHead;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout llFeedbackContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final Button tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout root,
      @NonNull TitleHeadBack2Binding titleHead, @NonNull EditText editContent,
      @NonNull EditText editPhone, @NonNull LinearLayout llFeedbackContent,
      @NonNull TextView tvNum, @NonNull Button tvSubmit) {
    this.root = root;
    this.titleHead = titleHead;
    this.editContent = editContent;
    this.editPhone = editPhone;
    this.llFeedbackContent = llFeedbackContent;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but a non-null parent still
    // supplies its layout params. The attach happens below, and only on request. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out to the throw below, so reaching the return means all six views
    // were found. Lookups run in field order: if editContent and tvNum are both absent, the
    // message names only editContent.
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      TitleHeadBack2Binding binding_titleHead = TitleHeadBack2Binding.bind(titleHead);

      id = ViewIds.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = ViewIds.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = ViewIds.ll_feedback_content;
      LinearLayout llFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackContent == null) {
        break missingId;
      }

      id = ViewIds.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, binding_titleHead, editContent,
          editPhone, llFeedbackContent, tvNum, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
