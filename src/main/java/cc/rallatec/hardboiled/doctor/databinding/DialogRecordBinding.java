/*
 * Binds the dialog_record layout to typed fields. inflate builds the view tree from
 * LayoutIds.dialog_record and hands its root to bind. bind finds the image child and the text
 * child by id, and throws NullPointerException naming the first one it cannot find. The resulting
 * object holds the root and both children so a caller can update them directly.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioStateImage;

  @NonNull
  public final TextView audioStateText;

  private DialogRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioStateImage, @NonNull TextView audioStateText) {
    this.rootView = rootView;
    this.audioStateImage = audioStateImage;
    this.audioStateText = audioStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.rc_audio_state_image;
      ImageView audioStateImage = ViewBindings.findChildViewById(rootView, id);
      if (audioStateImage == null) {
        break missingId;
      }

      id = ViewIds.rc_audio_state_text;
      TextView audioStateText = ViewBindings.findChildViewById(rootView, id);
      if (audioStateText == null) {
        break missingId;
      }

      return new DialogRecordBinding((FrameLayout) rootView, audioStateImage, audioStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
