/*
 * View binding for a chat-list row. inflate builds the item_chat layout, and bind looks up its
 * five child views by id, keeping them as non-null fields beside the root ConstraintLayout. bind
 * stops at the first view it cannot find and throws a NullPointerException naming that resource,
 * so the layout must contain all five. Use inflate for a new row and bind to reattach the fields
 * to a view that is already inflated.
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

/**
 * Typed handles to the views of the item_chat layout (a chat-list row).
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  private ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvator,
      @NonNull TextView tvName, @NonNull TextView tvLastMessage, @NonNull TextView tvTime,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.tvName = tvName;
    this.tvLastMessage = tvLastMessage;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params. With
    // attachToParent true it is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view in the
    // error.
    int id;
    // Each failed lookup breaks out of this labelled block to the one shared error path below.
    missingId: {
      id = ViewIds.iv_avator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      // The field names differ from the layout ids (tvName reads tv_username); the id is what is
      // searched.
      id = ViewIds.tv_username;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_doctor_message_count;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemChatBinding((ConstraintLayout) rootView, ivAvator, tvName, tvLastMessage,
          tvTime, tvUnread);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
