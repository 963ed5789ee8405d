/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without their own id lookups. An instance comes from inflate, which builds the layout from
 * LayoutIds.activity_main and hands its root to bind, or from bind called directly on a hierarchy
 * that already exists. bind looks up ten child views by id in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find. Every reference is final, so a binding stays tied to the one hierarchy it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The view handed to bind, narrowed to ConstraintLayout; getRoot returns this exact instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChat;

    @NonNull
    public final ConstraintLayout clMine;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvDoctorCount;

    @NonNull
    public final TextView tvMine;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewStatusBar;

    /**
     * Private, so bind is the only way to create an instance; arguments are stored unchecked
     * because bind has already rejected any null lookup.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clMine,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivChat,
            @NonNull ImageView ivMine, @NonNull TextView tvChat, @NonNull TextView tvDoctorCount,
            @NonNull TextView tvMine, @NonNull View viewDivider, @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.clChat = clChat;
        this.clMine = clMine;
        this.flContainer = flContainer;
        this.ivChat = ivChat;
        this.ivMine = ivMine;
        this.tvChat = tvChat;
        this.tvDoctorCount = tvDoctorCount;
        this.tvMine = tvMine;
        this.viewDivider = viewDivider;
        this.viewStatusBar = viewStatusBar;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a container and is attached nowhere;
     * the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root; the
        // inflater's attach flag stays false and any attaching is done by the addView below.
        View root = inflater.inflate(LayoutIds.activity_main, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly; with
        // false the root keeps parent-suited layout params but stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks straight to the error path below with id still
        // holding that view's id, so reaching the return means all ten lookups succeeded.
        missingId: {
            id = ViewIds.clChat;
            ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
            if (clChat == null) {
                break missingId;
            }

            id = ViewIds.clMine;
            ConstraintLayout clMine = ViewBindings.findChildViewById(rootView, id);
            if (clMine == null) {
                break missingId;
            }

            id = ViewIds.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = ViewIds.ivChat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = ViewIds.ivMine;
            ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
            if (ivMine == null) {
                break missingId;
            }

            id = ViewIds.tvChat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = ViewIds.tvDoctorCount;
            TextView tvDoctorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorCount == null) {
                break missingId;
            }

            id = ViewIds.tvMine;
            TextView tvMine = ViewBindings.findChildViewById(rootView, id);
            if (tvMine == null) {
                break missingId;
            }

            id = ViewIds.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = ViewIds.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, clChat, clMine, flContainer,
                    ivChat, ivMine, tvChat, tvDoctorCount, tvMine, viewDivider, viewStatusBar);
        }
        // Example: if only viewDivider is absent, nine lookups succeed, id is
        // ViewIds.view_divider, and the message ends with its package:type/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
