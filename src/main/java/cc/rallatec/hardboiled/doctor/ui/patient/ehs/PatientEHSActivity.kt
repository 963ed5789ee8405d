/*
 * Shows one patient's EHS score screen. The patient id arrives in the launching intent, and
 * initData passes it to PatientEHSViewModel.loadEhs. The observers registered in initListener then
 * redraw the view from the view model's LiveData. A null result or a score outside 1 to 4 shows
 * the no-message layout instead of the score card, while scores 1 to 4 each pick a background, a
 * colour, a result text and an option text. The loading flag toggles a dialog, and non-empty error
 * strings appear as a short message.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.ehs

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityPatientEhsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import cc.rallatec.hardboiled.doctor.R

class PatientEHSActivity : BaseVBActivity<ActivityPatientEhsBinding>() {

    companion object

    val viewModel by viewModels<PatientEHSViewModel>()

    override fun initView() {
        binding.appBar.backText.setOnClickListener { onBackClicked() }
        binding.appBar.titleText.setText(R.string.patient_ehs_title)
    }

    override fun initData() {
        // A missing extra yields 0, and that 0 is still passed to loadEhs.
        val id = intent.getIntExtra("INTENT_KEY_ID", 0)
        viewModel.loadEhs(id)
    }

    override fun initListener() {
        // Each branch sets the visibility of both layouts, so a newer result fully replaces what
        // an earlier one showed.
        viewModel.ehsResult.observe(this) {
            if (it == null) {
                binding.lyEhs.visibility = View.GONE
                binding.lyNomessage.visibility = View.VISIBLE
            } else {
                binding.lyEhs.visibility = View.VISIBLE
                binding.lyNomessage.visibility = View.GONE
                binding.tvLevel.setText(it.score.toString())

                // This stays "--" when the score is 0 or negative, so no date is formatted for
                // those scores.
                var timeText = "--"
                // date is given in seconds
                if (it.score > 0) {
                    // Multiplying by 1000L turns seconds into the milliseconds Date expects and
                    // keeps the product in Long arithmetic.
                    timeText = getString(R.string.patient_ehs_assess_time) +
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                                Date(it.date * 1000L)
                            )
                }
                binding.tvTimeEhs.text = timeText

                // The mapping runs in reverse: score 1 takes the _four background and colour, and
                // score 4 takes the _one ones, while the option index is the score minus one.
                when (it.score) {
                    1 -> {
                        binding.flLevel.setBackgroundResource(R.drawable.bg_score_four)
                        binding.tvCankao.setTextColor(ContextCompat.getColor(this, R.color.score_four))
                        binding.tvCankao.setText(R.string.patient_ehs_level_first_result)
                        binding.tvText1.setText(R.string.patient_ehs_subject0_option0)
                    }
                    2 -> {
                        binding.flLevel.setBackgroundResource(R.drawable.bg_score_three)
                        binding.tvCankao.setTextColor(ContextCompat.getColor(this, R.color.score_three))
                        binding.tvCankao.setText(R.string.patient_ehs_level_second_result)
                        binding.tvText1.setText(R.string.patient_ehs_subject0_option1)
                    }
                    3 -> {
                        binding.flLevel.setBackgroundResource(R.drawable.bg_score_two)
                        binding.tvCankao.setTextColor(ContextCompat.getColor(this, R.color.score_two))
                        binding.tvCankao.setText(R.string.patient_ehs_level_third_result)
                        binding.tvText1.setText(R.string.patient_ehs_subject0_option2)
                    }
                    4 -> {
                        binding.flLevel.setBackgroundResource(R.drawable.bg_score_one)
                        binding.tvCankao.setTextColor(ContextCompat.getColor(this, R.color.score_one))
                        binding.tvCankao.setText(R.string.patient_ehs_level_fourth_result)
                        binding.tvText1.setText(R.string.patient_ehs_subject0_option3)
                    }
                    else -> {
                        binding.lyNomessage.visibility = View.VISIBLE
                        binding.lyEhs.visibility = View.GONE
                    }
                }
            }
        }
        viewModel.loading.observe(this) { if (it) showLoadingDialog() else dismissLoadingDialog() }
        // Empty strings produce no message.
        viewModel.errorMessage.observe(this) { if (it.isNotEmpty()) showShortMessage(it) }
    }

    private fun onBackClicked() {
        finish()
    }
}
