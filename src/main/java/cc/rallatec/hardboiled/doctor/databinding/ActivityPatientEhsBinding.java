/*
 * Wraps the activity_patient_ehs layout in a binding with nine typed child references and a nested
 * TitleHeadBackBinding for the bar. inflate builds the layout from LayoutIds.activity_patient_ehs
 * and passes the root to bind, and bind also works on a hierarchy built elsewhere. Lookups run in
 * a fixed order, starting with appBar. The first missing id stops binding with a
 * NullPointerException that names it, so no partially filled binding is ever returned.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityPatientEhsBinding implements ViewBinding {
    /**
     * Kept as the narrowed RelativeLayout that bind received, so getRoot needs no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested TitleHeadBackBinding, not a view; it is created in bind from the found appBar view.
     */
    @NonNull
    public final TitleHeadBackBinding appBar;

    @NonNull
    public final FrameLayout flLevel;

    @NonNull
    public final LinearLayout lyEhs;

    @NonNull
    public final LinearLayout lyNomessage;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvCankao;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvTimeEhs;

    /**
     * Private; bind supplies every argument, and only after all nine lookups have succeeded.
     */
    private ActivityPatientEhsBinding(@NonNull RelativeLayout rootView,
            @NonNull TitleHeadBackBinding appBar, @NonNull FrameLayout flLevel,
            @NonNull LinearLayout lyEhs, @NonNull LinearLayout lyNomessage, @NonNull TextView tv,
            @NonNull TextView tvCankao, @NonNull TextView tvLevel, @NonNull TextView tvText1,
            @NonNull TextView tvTimeEhs) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.flLevel = flLevel;
        this.lyEhs = lyEhs;
        this.lyNomessage = lyNomessage;
        this.tv = tv;
        this.tvCankao = tvCankao;
        this.tvLevel = tvLevel;
        this.tvText1 = tvText1;
        this.tvTimeEhs = tvTimeEhs;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent with attach false: the returned root is detached and has no
     * container layout params.
     */
    @NonNull
    public static ActivityPatientEhsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatientEhsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, and the inflater never attaches;
        // attaching depends solely on the flag below.
        View root = inflater.inflate(LayoutIds.activity_patient_ehs, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPatientEhsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Because id is reassigned before each search, a break from any check leaves it pointing
        // at the view that was not found.
        missingId: {
            id = ViewIds.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Runs right after the appBar null check and before the remaining lookups, so a later
            // missing view still discards this already-built nested binding.
            TitleHeadBackBinding binding_appBar = TitleHeadBackBinding.bind(appBar);

            id = ViewIds.flLevel;
            FrameLayout flLevel = ViewBindings.findChildViewById(rootView, id);
            if (flLevel == null) {
                break missingId;
            }

            id = ViewIds.ly_ehs;
            LinearLayout lyEhs = ViewBindings.findChildViewById(rootView, id);
            if (lyEhs == null) {
                break missingId;
            }

            id = ViewIds.ly_nomessage;
            LinearLayout lyNomessage = ViewBindings.findChildViewById(rootView, id);
            if (lyNomessage == null) {
                break missingId;
            }

            id = ViewIds.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = ViewIds.tv_cankao;
            TextView tvCankao = ViewBindings.findChildViewById(rootView, id);
            if (tvCankao == null) {
                break missingId;
            }

            id = ViewIds.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = ViewIds.tv_text1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = ViewIds.tv_time_ehs;
            TextView tvTimeEhs = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeEhs == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout and throws ClassCastException
            // otherwise.
            return new ActivityPatientEhsBinding((RelativeLayout) rootView, binding_appBar, flLevel,
                    lyEhs, lyNomessage, tv, tvCankao, tvLevel, tvText1, tvTimeEhs);
        }
        // Example: a layout lacking ly_nomessage passes the first three lookups, breaks on the
        // fourth, and reports ViewIds.ly_nomessage by its package:type/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
