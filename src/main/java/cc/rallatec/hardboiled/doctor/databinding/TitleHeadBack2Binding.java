/*
 * Binds the title_head_back2 layout: four TextViews found by ID plus the RelativeLayout root,
 * stored in final fields by the private constructor. It looks up the same four IDs in the same
 * order as TitleHeadBackBinding and differs from it only in the layout it inflates. inflate builds
 * the tree and passes it to bind, which throws if any of the four views is absent.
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

public final class TitleHeadBack2Binding implements ViewBinding {
  /**
   * Returned by getRoot as the RelativeLayout that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 返回
   */
  @NonNull
  public final TextView backText;

  /**
   * Found by tv_record, second in the bind order.
   */
  @NonNull
  public final TextView recordText;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found by tv_zhiwei, the last lookup in bind.
   */
  @NonNull
  public final TextView positionText;

  private TitleHeadBack2Binding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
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
  public static TitleHeadBack2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHeadBack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so parent only contributes layout parameters. The later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.title_head_back2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHeadBack2Binding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The four lookups stop at the first null, and the exception names that ID. For example, with
    // tv_title missing, tv_zhiwei is not searched and the message names tv_title.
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TitleHeadBack2Binding((RelativeLayout) rootView, backText, recordText, titleText,
          positionText);
    }
    // getResourceName turns the failing ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
