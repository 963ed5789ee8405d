/*
 * Provides typed references for the activity_patient_health layout: a nested TitleHeadBackBinding
 * for the app bar plus twelve text views. inflate builds the layout from
 * LayoutIds.activity_patient_health and hands its root to bind. bind may also be called on a view
 * tree created some other way. bind checks thirteen ids in a fixed order, beginning with appBar
 * and ending with tv_weight. It constructs the binding only after all of them are found and
 * otherwise throws a NullPointerException naming the first absent id.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityPatientHealthBinding implements ViewBinding {
    /**
     * The same object bind was given, typed as LinearLayout for getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores the nested TitleHeadBackBinding made from the appBar view, so the bar's children are
     * accessed through this object rather than as a plain View.
     */
    @NonNull
    public final TitleHeadBackBinding appBar;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvConcomitantDisease;

    @NonNull
    public final TextView tvDrinkingHistory;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvMarriageCondition;

    @NonNull
    public final TextView tvMedicationHistory;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOperationOrTrauma;

    @NonNull
    public final TextView tvSexLifeState;

    @NonNull
    public final TextView tvSickTime;

    @NonNull
    public final TextView tvSmokingHistory;

    @NonNull
    public final TextView tvWeight;

    /**
     * Reachable only from bind, which calls it once all thirteen lookups have returned non-null
     * views; the constructor itself does no checking.
     */
    private ActivityPatientHealthBinding(@NonNull LinearLayout rootView,
            @NonNull TitleHeadBackBinding appBar, @NonNull TextView tvAge,
            @NonNull TextView tvConcomitantDisease, @NonNull TextView tvDrinkingHistory,
            @NonNull TextView tvHeight, @NonNull TextView tvMarriageCondition,
            @NonNull TextView tvMedicationHistory, @NonNull TextView tvName,
            @NonNull TextView tvOperationOrTrauma, @NonNull TextView tvSexLifeState,
            @NonNull TextView tvSickTime, @NonNull TextView tvSmokingHistory,
            @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.tvAge = tvAge;
        this.tvConcomitantDisease = tvConcomitantDisease;
        this.tvDrinkingHistory = tvDrinkingHistory;
        this.tvHeight = tvHeight;
        this.tvMarriageCondition = tvMarriageCondition;
        this.tvMedicationHistory = tvMedicationHistory;
        this.tvName = tvName;
        this.tvOperationOrTrauma = tvOperationOrTrauma;
        this.tvSexLifeState = tvSexLifeState;
        this.tvSickTime = tvSickTime;
        this.tvSmokingHistory = tvSmokingHistory;
        this.tvWeight = tvWeight;
    }

    /**
     * Narrows the interface's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityPatientHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatientHealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; the inflater is told not to attach, so
        // the root is never added twice.
        View root = inflater.inflate(LayoutIds.activity_patient_health, parent, false);
        // When true, parent must be non-null because addView is called on it without a check; when
        // false, the caller is responsible for adding the root later.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPatientHealthBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Every failed check below breaks to the same error path, and since id was set just before
        // the search, it identifies exactly which lookup failed.
        missingId: {
            id = ViewIds.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Built as soon as appBar passes its null check; if a later lookup fails, this nested
            // binding is simply dropped along with the rest.
            TitleHeadBackBinding binding_appBar = TitleHeadBackBinding.bind(appBar);

            id = ViewIds.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = ViewIds.tv_concomitant_disease;
            TextView tvConcomitantDisease = ViewBindings.findChildViewById(rootView, id);
            if (tvConcomitantDisease == null) {
                break missingId;
            }

            id = ViewIds.tv_drinking_history;
            TextView tvDrinkingHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkingHistory == null) {
                break missingId;
            }

            id = ViewIds.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = ViewIds.tv_marriage_condition;
            TextView tvMarriageCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvMarriageCondition == null) {
                break missingId;
            }

            id = ViewIds.tv_medication_history;
            TextView tvMedicationHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicationHistory == null) {
                break missingId;
            }

            id = ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tv_operation_or_trauma;
            TextView tvOperationOrTrauma = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationOrTrauma == null) {
                break missingId;
            }

            id = ViewIds.tv_sex_life_state;
            TextView tvSexLifeState = ViewBindings.findChildViewById(rootView, id);
            if (tvSexLifeState == null) {
                break missingId;
            }

            id = ViewIds.tv_sick_time;
            TextView tvSickTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSickTime == null) {
                break missingId;
            }

            id = ViewIds.tv_smoking_history;
            TextView tvSmokingHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvSmokingHistory == null) {
                break missingId;
            }

            id = ViewIds.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type makes this cast throw
            // ClassCastException.
            return new ActivityPatientHealthBinding((LinearLayout) rootView, binding_appBar, tvAge,
                    tvConcomitantDisease, tvDrinkingHistory, tvHeight, tvMarriageCondition,
                    tvMedicationHistory, tvName, tvOperationOrTrauma, tvSexLifeState, tvSickTime,
                    tvSmokingHistory, tvWeight);
        }
        // Example: if tv_sick_time is missing, the nine lookups before it succeed, the tenth
        // breaks, and the message ends with the package:type/name resource name for
        // ViewIds.tv_sick_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
