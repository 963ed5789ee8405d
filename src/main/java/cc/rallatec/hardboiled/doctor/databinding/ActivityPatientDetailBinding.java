/*
 * Gives typed access to the activity_patient_detail layout through eleven final view references
 * and one nested TitleHeadBack2Binding. inflate creates the layout from
 * LayoutIds.activity_patient_detail and immediately runs bind on the resulting root. bind searches
 * the root for each id in a set sequence, with appBar second. It builds the binding only when
 * every id is found. Otherwise it throws a NullPointerException whose message carries the resource
 * name of the first missing id.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityPatientDetailBinding implements ViewBinding {
    /**
     * The view passed into bind, held as a RelativeLayout so getRoot can hand it back with that
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addBeizhu;

    /**
     * The nested TitleHeadBack2Binding built over the appBar view; the appBar's child views are
     * reached through it, not through fields of this class.
     */
    @NonNull
    public final TitleHeadBack2Binding appBar;

    @NonNull
    public final TextView tvEhs;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvIief;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSecondName;

    @NonNull
    public final TextView tvToConsultion;

    @NonNull
    public final TextView tvUserMonitor;

    @NonNull
    public final TextView tvUserinfo;

    @NonNull
    public final ImageView userHeadImage;

    /**
     * Callers cannot construct this directly; bind is the sole creator and passes only non-null
     * views.
     */
    private ActivityPatientDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addBeizhu, @NonNull TitleHeadBack2Binding appBar,
            @NonNull TextView tvEhs, @NonNull TextView tvFirstName, @NonNull TextView tvIief,
            @NonNull TextView tvPhone, @NonNull TextView tvSecondName,
            @NonNull TextView tvToConsultion, @NonNull TextView tvUserMonitor,
            @NonNull TextView tvUserinfo, @NonNull ImageView userHeadImage) {
        this.rootView = rootView;
        this.addBeizhu = addBeizhu;
        this.appBar = appBar;
        this.tvEhs = tvEhs;
        this.tvFirstName = tvFirstName;
        this.tvIief = tvIief;
        this.tvPhone = tvPhone;
        this.tvSecondName = tvSecondName;
        this.tvToConsultion = tvToConsultion;
        this.tvUserMonitor = tvUserMonitor;
        this.tvUserinfo = tvUserinfo;
        this.userHeadImage = userHeadImage;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, so callers get layout-specific
     * access without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the root is neither attached nor given container layout params,
     * and the caller must add it somewhere.
     */
    @NonNull
    public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false in the inflater so the root can be added once, by the addView
        // below, rather than by the inflater as well.
        View root = inflater.inflate(LayoutIds.activity_patient_detail, parent, false);
        // A true flag with a null parent fails here, because addView is called on parent without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The labeled block gives one shared failure path: any lookup that returns null breaks out
        // with id left at that lookup's value.
        missingId: {
            id = ViewIds.add_beizhu;
            TextView addBeizhu = ViewBindings.findChildViewById(rootView, id);
            if (addBeizhu == null) {
                break missingId;
            }

            id = ViewIds.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // TitleHeadBack2Binding.bind runs as soon as appBar is found, so it runs even if a
            // later id such as tv_ehs turns out to be missing.
            TitleHeadBack2Binding binding_appBar = TitleHeadBack2Binding.bind(appBar);

            id = ViewIds.tv_ehs;
            TextView tvEhs = ViewBindings.findChildViewById(rootView, id);
            if (tvEhs == null) {
                break missingId;
            }

            id = ViewIds.tvFirstName;
            TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = ViewIds.tv_iief;
            TextView tvIief = ViewBindings.findChildViewById(rootView, id);
            if (tvIief == null) {
                break missingId;
            }

            id = ViewIds.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = ViewIds.tvSecondName;
            TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondName == null) {
                break missingId;
            }

            id = ViewIds.tv_toConsultion;
            TextView tvToConsultion = ViewBindings.findChildViewById(rootView, id);
            if (tvToConsultion == null) {
                break missingId;
            }

            id = ViewIds.tv_user_monitor;
            TextView tvUserMonitor = ViewBindings.findChildViewById(rootView, id);
            if (tvUserMonitor == null) {
                break missingId;
            }

            id = ViewIds.tv_userinfo;
            TextView tvUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserinfo == null) {
                break missingId;
            }

            id = ViewIds.user_head_image;
            ImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (userHeadImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new ActivityPatientDetailBinding((RelativeLayout) rootView, addBeizhu,
                    binding_appBar, tvEhs, tvFirstName, tvIief, tvPhone, tvSecondName, tvToConsultion,
                    tvUserMonitor, tvUserinfo, userHeadImage);
        }
        // Example: if add_beizhu, the first lookup, is absent, nothing else is searched and the
        // message names add_beizhu even if other ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
