/*
 * Binds the item_chat_audio_receive layout, exposing six child views of a ConstraintLayout root:
 * an audio container, two audio icons, a head icon, and duration and time texts. inflate builds
 * the tree and calls bind. bind looks the six ids up in a fixed order and either returns a binding
 * with every field set or throws NullPointerException naming the first id missing.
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

public final class ItemChatAudioReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ViewIds.cl_audio. The fields here are named apart from their snake_case ids, so
   * the exception message shows the id form, not the field name.
   */
  @NonNull
  public final ConstraintLayout audioContainer;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView audioPlayedIcon;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView timeText;

  private ItemChatAudioReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioContainer, @NonNull ImageView audioIcon,
      @NonNull ImageView audioPlayedIcon, @NonNull ImageView headIcon,
      @NonNull TextView durationText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioIcon = audioIcon;
    this.audioPlayedIcon = audioPlayedIcon;
    this.headIcon = headIcon;
    this.durationText = durationText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. When attachToParent is
    // true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(LayoutIds.item_chat_audio_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cl_audio, iv_audio, iv_audio_played, iv_head, tv_duration, tv_time; if iv_head and
   * tv_time were both absent, the message would name iv_head.
   */
  @NonNull
  public static ItemChatAudioReceiveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.cl_audio;
      ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_audio;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_audio_played;
      ImageView audioPlayedIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayedIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_head;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; bind throws ClassCastException if handed a root of another
      // class, after all six lookups have passed.
      return new ItemChatAudioReceiveBinding((ConstraintLayout) rootView, audioContainer, audioIcon,
          audioPlayedIcon, headIcon, durationText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
