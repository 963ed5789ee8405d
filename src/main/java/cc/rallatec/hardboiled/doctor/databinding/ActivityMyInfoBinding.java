/*
 * Binds the activity_my_info layout to typed references, so code reaches its views through fields
 * rather than id lookups. inflate builds the layout from LayoutIds.activity_my_info and passes the
 * root to bind; bind can also be called on an existing hierarchy. bind checks ten ids in order and
 * nests a TitleHeadBackBinding for the appBar view. Any missing id ends the process with a
 * NullPointerException that names it. The root and every child reference are final once built.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityMyInfoBinding implements ViewBinding {
    /**
     * The exact view given to bind, kept as a LinearLayout so getRoot can return it without a
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding made from the appBar view, not the raw view, so the bar's own
     * children are reached through this object.
     */
    @NonNull
    public final TitleHeadBackBinding appBar;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvGoodat;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvWorkplace;

    @NonNull
    public final TextView tvZhicheng;

    @NonNull
    public final TextView updateUserinfo;

    @NonNull
    public final TextView userJianjie;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field can end up null.
     */
    private ActivityMyInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TitleHeadBackBinding appBar, @NonNull ImageView ivHead,
            @NonNull TextView tvExit, @NonNull TextView tvGoodat, @NonNull TextView tvName,
            @NonNull TextView tvUsername, @NonNull TextView tvWorkplace,
            @NonNull TextView tvZhicheng, @NonNull TextView updateUserinfo,
            @NonNull TextView userJianjie) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivHead = ivHead;
        this.tvExit = tvExit;
        this.tvGoodat = tvGoodat;
        this.tvName = tvName;
        this.tvUsername = tvUsername;
        this.tvWorkplace = tvWorkplace;
        this.tvZhicheng = tvZhicheng;
        this.updateUserinfo = updateUserinfo;
        this.userJianjie = userJianjie;
    }

    /**
     * Overrides the View-typed ViewBinding method with the narrower LinearLayout type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root is detached and lacks
     * container layout params.
     */
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false lets the root pick up layout params
        // from parent while attaching stays under the flag below.
        View root = inflater.inflate(LayoutIds.activity_my_info, parent, false);
        // When this flag is true, parent must not be null, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching, so a break here leaves id naming the view that
        // failed.
        missingId: {
            id = ViewIds.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // appBar is null-checked before this call, so the nested bind always receives a found
            // view; anything that call throws propagates unchanged rather than taking the break
            // path.
            TitleHeadBackBinding binding_appBar = TitleHeadBackBinding.bind(appBar);

            id = ViewIds.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = ViewIds.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = ViewIds.tv_goodat;
            TextView tvGoodat = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodat == null) {
                break missingId;
            }

            id = ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = ViewIds.tv_workplace;
            TextView tvWorkplace = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkplace == null) {
                break missingId;
            }

            id = ViewIds.tv_zhicheng;
            TextView tvZhicheng = ViewBindings.findChildViewById(rootView, id);
            if (tvZhicheng == null) {
                break missingId;
            }

            id = ViewIds.update_userinfo;
            TextView updateUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (updateUserinfo == null) {
                break missingId;
            }

            id = ViewIds.user_jianjie;
            TextView userJianjie = ViewBindings.findChildViewById(rootView, id);
            if (userJianjie == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityMyInfoBinding((LinearLayout) rootView, binding_appBar, ivHead,
                    tvExit, tvGoodat, tvName, tvUsername, tvWorkplace, tvZhicheng, updateUserinfo,
                    userJianjie);
        }
        // Example: with tv_exit missing, appBar and iv_head pass, the third lookup breaks, and
        // getResourceName turns ViewIds.tv_exit into the package:type/name text used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
