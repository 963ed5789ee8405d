/*
 * Shows one patient's IIEF-5 questionnaire result. The activity reads a patient id from its
 * launching intent, asks PatientIIEFViewModel to fetch the record, and renders whatever the view
 * model's iief LiveData delivers. A null record switches to the empty-state layout. A non-null
 * record goes through bindScore, which turns five item scores into a severity band, a date line
 * and per-item answer texts. The loading and errorMessage LiveData drive a loading dialog and
 * short messages.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.iief5

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityPatientIief5Binding
import cc.rallatec.hardboiled.doctor.http.response.GetPatientIIEF
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PatientIIEF5Activity : BaseVBActivity<ActivityPatientIief5Binding>() {
    /**
     * The viewModels delegate scopes the view model to this activity, so its LiveData and any
     * running fetch outlive configuration changes.
     */
    val viewModel by viewModels<PatientIIEFViewModel>()
    companion object{

    }

    private fun closeOnClick(view: View){
        finish()
    }

    override fun initView() {
        binding.apply {
            titleHead.backText.setOnClickListener { closeOnClick(it) }
            titleHead.titleText.setText(StringResources.patient_iief5_title)
        }
    }
    override fun initData() {
        // A missing extra yields 0, which is still passed on to the fetch.
        val patientID = intent.getIntExtra("INTENT_KEY_ID", 0)
        viewModel.fetchIief(patientID)
    }
    override fun initListener() {
        // The visibility toggle runs first so the empty-state layout shows for a null record;
        // bindScore may then hide the result card again for a total below 1.
        viewModel.iief.observe(this) { iief ->
            if (iief == null) {
                binding.lyIief.isVisible = false
                binding.lyNomessage.isVisible = true
            } else {
                binding.lyIief.isVisible = true
                binding.lyNomessage.isVisible = false
            }
            if (iief != null) {
                bindScore(iief)
            }
        }
        // Each true value opens the loading dialog and each false value closes it, so the view
        // model must post false after every true.
        viewModel.loading.observe(this) { ld ->
            if (ld) showLoadingDialog() else dismissLoadingDialog()
        }
        viewModel.errorMessage.observe(this) { message ->
            if (message.length > 0) {
                showShortMessage(message)
            }
        }
    }

    fun bindScore(iief: GetPatientIIEF) {
        // Total IIEF-5 score is the sum of the five item scores
        val score = iief.s_1 + iief.s_2 + iief.s_3 + iief.s_4 + iief.s_5
        binding.tvScore.text = "$score"
        // Bands are checked from the top down, so each branch covers only the range below the
        // previous one: 26 and up, 14–25, 9–13, 1–8. For example, item scores 5, 4, 3, 2, 1 sum to
        // 15 and land in the second band.
        if (score >= 26) {
            binding.flLevel.setBackgroundResource(DrawableRes.bg_score_one)
            binding.tvState.setText(StringResources.patient_iief5_score_normal)
            binding.tvState.setTextColor(ContextCompat.getColor(this, ColorRes.score_one))
        } else if (score >= 14) {
            binding.flLevel.setBackgroundResource(DrawableRes.bg_score_two)
            binding.tvState.setText(StringResources.patient_iief5_score_slight)
            binding.tvState.setTextColor(ContextCompat.getColor(this, ColorRes.score_two))
        } else if (score >= 9) {
            binding.flLevel.setBackgroundResource(DrawableRes.bg_score_three)
            binding.tvState.setText(StringResources.patient_iief5_score_medium)
            binding.tvState.setTextColor(ContextCompat.getColor(this, ColorRes.score_three))
        } else if (score >= 1) {
            binding.flLevel.setBackgroundResource(DrawableRes.bg_score_four)
            binding.tvState.setText(StringResources.patient_iief5_score_serious)
            binding.tvState.setTextColor(ContextCompat.getColor(this, ColorRes.score_four))
        } else {
            binding.lyIief.isVisible = false
            binding.lyNomessage.isVisible = true
        }
        // The date line is built for any total of 0 or more, including a total of 0 whose card was
        // just hidden; only a negative total gets the placeholder.
        val time = if (score >= 0){
            // iief.date is treated as seconds since the epoch and multiplied by 1000 for Date,
            // then formatted in the device's default locale.
            getString(StringResources.patient_ehs_assess_time) + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(iief.date * 1000L))
        }else{
            "--"
        }
        binding.tvTime.text = time

        // Raw item scores are shown with a plus sign and the unit suffix, independent of the band
        // chosen above.
        binding.tvText1Score.text = "+${iief.s_1}分"
        binding.tvText2Score.text = "+${iief.s_2}分"
        binding.tvText3Score.text = "+${iief.s_3}分"
        binding.tvText4Score.text = "+${iief.s_4}分"
        binding.tvText5Score.text = "+${iief.s_5}分"
        // Item values 1 to 6 map to option0 through option5 of the matching subject, so a value of
        // 3 selects option2; any other value, such as 0, falls back to option0.
        binding.tvText1.text = when (iief.s_1) {
            1 -> getString(StringResources.assess_subject0_option0)
            2 -> getString(StringResources.assess_subject0_option1)
            3 -> getString(StringResources.assess_subject0_option2)
            4 -> getString(StringResources.assess_subject0_option3)
            5 -> getString(StringResources.assess_subject0_option4)
            6 -> getString(StringResources.assess_subject0_option5)
            else -> getString(StringResources.assess_subject0_option0)
        }
        binding.tvText2.text = when (iief.s_2) {
            1 -> getString(StringResources.assess_subject1_option0)
            2 -> getString(StringResources.assess_subject1_option1)
            3 -> getString(StringResources.assess_subject1_option2)
            4 -> getString(StringResources.assess_subject1_option3)
            5 -> getString(StringResources.assess_subject1_option4)
            6 -> getString(StringResources.assess_subject1_option5)
            else -> getString(StringResources.assess_subject1_option0)
        }
        binding.tvText3.text = when (iief.s_3) {
            1 -> getString(StringResources.assess_subject2_option0)
            2 -> getString(StringResources.assess_subject2_option1)
            3 -> getString(StringResources.assess_subject2_option2)
            4 -> getString(StringResources.assess_subject2_option3)
            5 -> getString(StringResources.assess_subject2_option4)
            6 -> getString(StringResources.assess_subject2_option5)
            else -> getString(StringResources.assess_subject2_option0)
        }
        binding.tvText4.text = when (iief.s_4) {
            1 -> getString(StringResources.assess_subject3_option0)
            2 -> getString(StringResources.assess_subject3_option1)
            3 -> getString(StringResources.assess_subject3_option2)
            4 -> getString(StringResources.assess_subject3_option3)
            5 -> getString(StringResources.assess_subject3_option4)
            6 -> getString(StringResources.assess_subject3_option5)
            else -> getString(StringResources.assess_subject3_option0)
        }
        binding.tvText5.text = when (iief.s_5) {
            1 -> getString(StringResources.assess_subject4_option0)
            2 -> getString(StringResources.assess_subject4_option1)
            3 -> getString(StringResources.assess_subject4_option2)
            4 -> getString(StringResources.assess_subject4_option3)
            5 -> getString(StringResources.assess_subject4_option4)
            6 -> getString(StringResources.assess_subject4_option5)
            else -> getString(StringResources.assess_subject4_option0)
        }
    }
}
