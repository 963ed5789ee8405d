/*
 * Binds the take_photo_window layout to typed fields. inflate creates the tree and calls bind.
 * bind finds one LinearLayout and three TextViews by ID and hands them with the LinearLayout root
 * to the private constructor. A missing view makes bind throw instead of returning a partial
 * binding.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class TakePhotoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ly_photo.
   */
  @NonNull
  public final LinearLayout photoLayout;

  /**
   * Found by tvCancel. Unlike the other IDs in this layout, it has no underscore.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Found by tv_carema.
   */
  @NonNull
  public final TextView cameraText;

  /**
   * Found by tv_xiangce, the last ID looked up.
   */
  @NonNull
  public final TextView albumText;

  private TakePhotoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout photoLayout, @NonNull TextView cancelText,
      @NonNull TextView cameraText, @NonNull TextView albumText) {
    this.rootView = rootView;
    this.photoLayout = photoLayout;
    this.cancelText = cancelText;
    this.cameraText = cameraText;
    this.albumText = albumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePhotoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The addView call below attaches
    // the root, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.take_photo_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotoWindowBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups go from ly_photo to tv_xiangce in order, and the first missing one decides the
    // message. For example, if tv_carema is absent, tv_xiangce is never searched and the exception
    // names tv_carema.
    missingId: {
      id = ViewIds.ly_photo;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.tv_carema;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = ViewIds.tv_xiangce;
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout.
      return new TakePhotoWindowBinding((LinearLayout) rootView, photoLayout, cancelText,
          cameraText, albumText);
    }
    // The message carries the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
