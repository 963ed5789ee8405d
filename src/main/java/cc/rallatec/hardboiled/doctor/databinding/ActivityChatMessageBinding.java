/*
 * Typed holder for the fourteen required children of the chat-message layout under a LinearLayout
 * root, including a RecordButton and a PictureSpinView. Unlike the about-us and browser bindings,
 * it keeps the app bar as a plain RelativeLayout rather than a nested binding. Callers create it
 * through inflate or bind. bind searches each id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException with that id's resource name, so a built instance has
 * every field non-null.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.rallatec.hardboiled.doctor.widge.PictureSpinView;
import cc.rallatec.hardboiled.doctor.widge.RecordButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityChatMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecordButton audioButton;

    @NonNull
    public final ImageView audioIcon;

    /**
     * Holds the view with id appBar directly; its children are not bound here.
     */
    @NonNull
    public final RelativeLayout appBarLayout;

    @NonNull
    public final TextView backText;

    @NonNull
    public final LinearLayout chatLayout;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final PictureSpinView loadingSpinner;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView userAvatar;

    /**
     * The parameters follow a different order from the field declarations. bind passes them by
     * position, so reordering one side must be matched on the other.
     */
    private ActivityChatMessageBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appBarLayout, @NonNull RecordButton audioButton,
            @NonNull EditText contentInput, @NonNull FrameLayout loadingLayout,
            @NonNull ImageView audioIcon, @NonNull ImageView imageIcon,
            @NonNull PictureSpinView loadingSpinner, @NonNull ImageView userAvatar,
            @NonNull LinearLayout chatLayout, @NonNull RecyclerView chatList,
            @NonNull TextView backText, @NonNull TextView sendText, @NonNull TextView titleText,
            @NonNull TextView positionText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.audioButton = audioButton;
        this.contentInput = contentInput;
        this.loadingLayout = loadingLayout;
        this.audioIcon = audioIcon;
        this.imageIcon = imageIcon;
        this.loadingSpinner = loadingSpinner;
        this.userAvatar = userAvatar;
        this.chatLayout = chatLayout;
        this.chatList = chatList;
        this.backText = backText;
        this.sendText = sendText;
        this.titleText = titleText;
        this.positionText = positionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself. Had it been true with
        // a parent, inflate would return the parent, and bind would receive that instead of this
        // layout's root.
        View root = inflater.inflate(LayoutIds.activity_chat_message, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is reassigned before every search, so that after a break it identifies the view
            // that was not found.
            id = ViewIds.appBar;
            RelativeLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.btnAudio;
            // The generic result is cast to RecordButton on assignment, so a view of a different
            // class under btnAudio throws ClassCastException instead of reaching the missing-id
            // path.
            RecordButton audioButton = ViewBindings.findChildViewById(rootView, id);
            if (audioButton == null) {
                break missingId;
            }

            id = ViewIds.et_content;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = ViewIds.flLoading;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = ViewIds.ivAudio;
            ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
            if (audioIcon == null) {
                break missingId;
            }

            id = ViewIds.ivImage;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_loading;
            PictureSpinView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = ViewIds.iv_user;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = ViewIds.ly_chat;
            LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            id = ViewIds.rvChat;
            RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
            if (chatList == null) {
                break missingId;
            }

            id = ViewIds.tv_back;
            TextView backText = ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }

            id = ViewIds.tv_send;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This is the last lookup: reaching the return below means all fourteen views were
            // found.
            id = ViewIds.tv_zhiwei;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            // The four TextViews at the end are matched by position only, so swapping backText and
            // titleText here would compile and bind each to the other's view.
            return new ActivityChatMessageBinding((LinearLayout) rootView, appBarLayout,
                    audioButton, contentInput, loadingLayout, audioIcon, imageIcon, loadingSpinner,
                    userAvatar, chatLayout, chatList, backText, sendText, titleText, positionText);
        }
        // Example: if every id up to ly_chat is found but rvChat is absent, the checks break with
        // id equal to rvChat. The message is then Missing required view with ID: followed by its
        // package:id/rvChat name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
