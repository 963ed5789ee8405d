/*
 * Binds the title_head_back layout: four TextViews found by ID plus the RelativeLayout root, kept
 * in final fields. inflate creates the tree and passes it to bind, and bind either returns a
 * complete binding or throws naming the first missing view. TitleHeadBack2Binding uses the same
 * IDs in the same order for its own layout, so an ID change here likely affects both bindings.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class TitleHeadBackBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and exposed by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 返回
   */
  @NonNull
  public final TextView backText;

  /**
   * Looked up by tv_record.
   */
  @NonNull
  public final TextView recordText;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleText;

  /**
   * Looked up by tv_zhiwei, the final ID checked.
   */
  @NonNull
  public final TextView positionText;

  private TitleHeadBackBinding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
      @NonNull TextView recordText, @NonNull TextView titleText, @NonNull TextView positionText) {
    this.rootView = rootView;
    this.backText = backText;
    this.recordText = recordText;
    this.titleText = titleText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHeadBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHeadBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only provides layout parameters, and addView does the
    // attaching below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.title_head_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHeadBackBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The order is tv_back, tv_record, tv_title, then tv_zhiwei. If tv_back is missing, the other
    // three are skipped and the exception names tv_back.
    missingId: {
      id = ViewIds.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = ViewIds.tv_record;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tv_zhiwei;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new TitleHeadBackBinding((RelativeLayout) rootView, backText, recordText, titleText,
          positionText);
    }
    // The message uses the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
