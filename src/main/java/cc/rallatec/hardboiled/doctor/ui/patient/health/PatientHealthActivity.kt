/*
 * Shows one patient's health record on screen. initData reads the patient id from the intent and
 * asks the view model to load it. initListener observes the view model's record, loading flag and
 * error text, and refreshFile copies each non-null record into the views. Coded fields are mapped
 * to string resources, and codes outside the handled cases leave the view as it was.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.health

import android.annotation.SuppressLint
import androidx.activity.viewModels
import app.common.TimeUtils
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityPatientHealthBinding
import cc.rallatec.hardboiled.doctor.http.response.GetPatientFile
import java.util.Date
import java.util.Locale
import kotlin.math.max

@SuppressLint("SetTextI18n")
class PatientHealthActivity : BaseVBActivity<ActivityPatientHealthBinding>() {

    /**
     * The viewModels delegate scopes the view model to this activity, so an already loaded record
     * outlives configuration changes.
     */
    val viewModel by viewModels<PatientHealthViewModel>()

    // Whole years followed by the remaining months; under a year, never fewer than one month.
    private fun formatMonths(monthSick: Int): String {
        return buildString {
            val years = monthSick / 12
            if (years > 0) {
                append(years)
                append(getString(StringResources.year))
            }
            // Under a year a remainder of zero still prints one month, so 0 gives "1 month", 14
            // gives "1 year 2 months" and 24 gives "2 years 0 months".
            val month = if (years > 0) monthSick % 12 else max(1, monthSick % 12)
            append(month)
            append(getString(StringResources.patient_health_month_unit))
        }
    }

    /**
     * Fields with a zero or unknown code are skipped rather than cleared, so those views keep
     * their layout text.
     */
    private fun refreshFile(file: GetPatientFile) {
        binding.tvName.text = file.name
        // Timestamps from the server are in seconds.
        binding.tvAge.text = "${TimeUtils.yearsSince((file.birthday * 1000L))}岁"
        // A height or weight of 0 counts as not recorded; 175, for example, renders as "175"
        // followed by the unit resource.
        if (file.height != 0) {
            binding.tvHeight.text = String.format(Locale.getDefault(), "%d%s", file.height, getString(StringResources.patient_health_height_union))
        }
        if (file.weight != 0) {
            binding.tvWeight.text = String.format(Locale.getDefault(), "%d%s", file.weight, getString(StringResources.patient_health_weight_union))
        }
        // Codes 1 and 2 map to the no and yes strings, and any other code becomes an empty string
        // that the checks below treat as unknown.
        val sexLife = when (file.sexual_life) {
            1 -> getString(StringResources.patient_health_sex_no)
            2 -> getString(StringResources.patient_health_sex_have)
            else -> ""
        }
        val sexBirth = when (file.bear) {
            1 -> getString(StringResources.patient_health_birth_no_children)
            2 -> getString(StringResources.patient_health_birth_has_children)
            else -> ""
        }
        val morningWood = when (file.morning_wood) {
            1 -> getString(StringResources.patient_health_morning_wood_no)
            2 -> getString(StringResources.patient_health_morning_wood_yes)
            else -> ""
        }
        val standWood = when (file.wood_status) {
            1 -> getString(StringResources.patient_health_wood_status_no)
            2 -> getString(StringResources.patient_health_wood_status_yes)
            else -> ""
        }
        // If at least one half is known, both halves are shown joined by a comma, with the empty
        // placeholder standing in for the unknown half. For example, sexual_life 2 and bear 0 give
        // "<have>,<empty>". If both are unknown, the view is left untouched.
        if (sexLife.isNotEmpty() || sexBirth.isNotEmpty()) {
            binding.tvSexLifeState.text =
                if (sexLife.isEmpty()) "${getString(StringResources.patient_health_empty)},${sexBirth}"
                else if (sexBirth.isEmpty()) "$sexLife,${getString(StringResources.patient_health_empty)}"
                else "${sexLife},${sexBirth}"
        }
        // Only a positive start time is shown. It is turned into a month count between now and
        // that moment, then formatted by formatMonths.
        if (file.start_time > 0) binding.tvSickTime.text = formatMonths(TimeUtils.monthsBetween(
            Date(),
            Date(file.start_time * 1000L)
        ))
        when (file.married) {
            1 -> binding.tvMarriageCondition.setText(StringResources.patient_health_marriage_unmarried)
            2 -> binding.tvMarriageCondition.setText(StringResources.patient_health_marriage_married)
        }
        binding.tvConcomitantDisease.text = file.disease
        binding.tvOperationOrTrauma.text = file.trauma
        // Smoking and drinking share one scale, with codes 1 to 4 running from never to everyday.
        when (file.smoke) {
            1 -> binding.tvSmokingHistory.setText(StringResources.patient_health_never)
            2 -> binding.tvSmokingHistory.setText(StringResources.patient_health_occasionally)
            3 -> binding.tvSmokingHistory.setText(StringResources.patient_health_often)
            4 -> binding.tvSmokingHistory.setText(StringResources.patient_health_everyday)
        }
        when (file.drink) {
            1 -> binding.tvDrinkingHistory.text = getString(StringResources.patient_health_never)
            2 -> binding.tvDrinkingHistory.text = getString(StringResources.patient_health_occasionally)
            3 -> binding.tvDrinkingHistory.setText(StringResources.patient_health_often)
            4 -> binding.tvDrinkingHistory.text = getString(StringResources.patient_health_everyday)
        }
        binding.tvMedicationHistory.text = file.medicine
    }

    override fun initData() {
        // A missing extra yields id 0, which is still passed on to the load.
        val id = intent.getIntExtra("INTENT_KEY_ID", 0)
        viewModel.loadPatientFile(id)
    }

    override fun initListener() {
        // Null values are skipped, so the views change only when a record is present.
        viewModel.patientFile.observe(this) { file -> file?.let { refreshFile(it) } }
        viewModel.loading.observe(this) { on -> if (on) showLoadingDialog() else dismissLoadingDialog() }
        // An empty message is ignored, so no blank toast is shown.
        viewModel.errorMessage.observe(this) { message -> if (message.isNotEmpty()) showShortMessage(message) }
    }

    override fun initView() {
        binding.appBar.backText.setOnClickListener { finish() }
        binding.appBar.titleText.setText(StringResources.patient_health_title)
    }

    companion object
}
