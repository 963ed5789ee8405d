/*
 * Binds the settings screen's layout. inflate creates the view tree, and bind resolves the header,
 * a LinearLayout and a SwitchCompat by id, failing on the first one that is absent. The found
 * views are stored in final fields behind a private constructor, with the root exposed through
 * getRoot and the children as public fields.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by TitleHeadBackBinding.bind from the child whose id is appBar.
   */
  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final SwitchCompat scPush;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleHeadBackBinding titleHead, @NonNull LinearLayout llPush,
      @NonNull SwitchCompat scPush) {
    this.rootView = rootView;
    this.titleHead = titleHead;
    this.llPush = llPush;
    this.scPush = scPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, while
    // passing parent still lets its layout params apply. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id always holds the last id looked up, so after a break it names the view that was not
    // found. For example, a missing scPush leaves id at ViewIds.sc_push.
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = ViewIds.sc_push;
      SwitchCompat scPush = ViewBindings.findChildViewById(rootView, id);
      if (scPush == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_titleHead, llPush,
          scPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
