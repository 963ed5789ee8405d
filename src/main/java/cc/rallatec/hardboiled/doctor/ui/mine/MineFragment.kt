/*
 * Shows the signed-in doctor's profile header, income figures and prices, and routes taps on these
 * entries to the matching detail screens. Remote figures come from MineViewModel as LiveData:
 * loadDoctorData is started on first data load, on pull-to-refresh and on an "EVENT_UPDATE_MINE"
 * bus event, and the observers copy each value into the bound views. The avatar and nickname are
 * read from AppPrefs instead of the view model, so updateHeader has to be called again whenever
 * those preferences may have changed. Each detail screen receives the view model's current value
 * as an Intent extra.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import cc.rallatec.hardboiled.doctor.base.BaseVBFragment
import cc.rallatec.hardboiled.doctor.databinding.FragmentMineBinding
import cc.rallatec.hardboiled.doctor.ui.mine.about.AboutUsActivity
import cc.rallatec.hardboiled.doctor.ui.mine.feedback.FeedbackActivity
import cc.rallatec.hardboiled.doctor.ui.mine.income.sum.IncomeSumActivity
import cc.rallatec.hardboiled.doctor.ui.mine.income.today.IncomeTodayActivity
import cc.rallatec.hardboiled.doctor.ui.mine.info.MyInfoActivity
import cc.rallatec.hardboiled.doctor.ui.mine.price.PriceActivity
import cc.rallatec.hardboiled.doctor.ui.mine.withdraw.WithdrawActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.AppPrefs
import app.common.ErrorMessages
import app.common.ImageLoader
import app.resources.ColorRes

class MineFragment : BaseVBFragment<FragmentMineBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment, so the loaded values outlive view recreation, and onClick can read
     * their latest values.
     */
    val vm by viewModels<MineViewModel>()
    override fun initData() {
        vm.loadDoctorData()
    }

    override fun initListener() {
        // Any payload triggers this; it refreshes both the locally stored header and the remote
        // figures, since either may have changed.
        LiveEventBus.get<Any?>("EVENT_UPDATE_MINE").observe(this) {
            updateHeader()
            vm.loadDoctorData()
        }
        vm.doctorInfo.observe(this) {
            // A null doctorInfo still reaches getLevelText, as a null title.
            binding.titleText.text = ErrorMessages.getLevelText(it?.title)
        }
        vm.todayIncome.observe(this) {
            // toPlainString prints a value such as 1E+3 as "1000" rather than in exponent form.
            binding.incomeTodayText.text = it.toPlainString()
        }
        vm.totalIncome.observe(this) {
            binding.incomeSumText.text = it.toPlainString()
        }
        vm.withdrawIncome.observe(this) {
            binding.withdrawText.text = "${it.toPlainString()}元"
        }
        vm.onePrice.observe(this) {
            binding.priceOneText.text = "${it.toPlainString()}元"
        }
        vm.packPrice.observe(this) {
            binding.pricePackText.text = "${it.toPlainString()}元"
        }
        vm.loading.observe(this) {
            // The same flag drives the spinner for every load source, so a load started by the
            // event bus also shows it.
            binding.swipeRefresh.isRefreshing = it
        }
        vm.error.observe(this) {
            // An empty string means no error, so nothing is shown.
            if (it.isNotEmpty()) {
                showShortMessage(it)
            }
        }
    }

    override fun initView() {
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                ColorRes.main
            )
        )
        // Hide the price entry for this account
        if (AppPrefs.userPhone == "13800000000") {
            binding.clPrice.visibility = View.GONE
        }
        // The fragment is the single listener for all entries; onClick tells them apart by view
        // identity.
        binding.ivHead.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.ivData.setOnClickListener(this)
        binding.incomeTodayText.setOnClickListener(this)
        binding.incomeTodayTitleText.setOnClickListener(this)
        binding.incomeSumText.setOnClickListener(this)
        binding.incomeSumTitleText.setOnClickListener(this)
        binding.llWithdraw.setOnClickListener(this)
        binding.clPrice.setOnClickListener(this)
        binding.llFeedback.setOnClickListener(this)
        binding.llAboutUs.setOnClickListener(this)
        binding.llSetting.setOnClickListener(this)
        // Pull-to-refresh is only enabled at the start of the scroll view
        binding.mineScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            if (scrollY == 0) {
                binding.swipeRefresh.setEnabled(true)
            } else if (!binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setEnabled(false)
            }
        })
        binding.swipeRefresh.setOnRefreshListener { vm.loadDoctorData() }

        // The header comes from stored preferences, not from the view model, so it shows before
        // any load finishes.
        updateHeader()
    }

    private fun updateHeader() {
        ImageLoader.loadImage(AppPrefs.userAvatar, binding.ivHead)
        binding.nameText.text = AppPrefs.userNickname
    }

    override fun onClick(v: View?) {
        when (v) {
            // Views not listed fall through and do nothing.
            binding.ivHead, binding.nameText, binding.titleText, binding.ivData -> {
                val intent = Intent(activity, MyInfoActivity::class.java)
                // The value may still be null if loadDoctorData has not delivered yet; it is
                // passed as is.
                intent.putExtra("INTENT_KEY_DATA", vm.doctorInfo.value)
                startActivity(intent)
            }

            binding.incomeTodayText, binding.incomeTodayTitleText -> {
                val intent = Intent(activity, IncomeTodayActivity::class.java)
                intent.putExtra("INTENT_KEY_INCOME", vm.todayIncome.value)
                startActivity(intent)
            }

            binding.incomeSumText, binding.incomeSumTitleText -> {
                val intent = Intent(activity, IncomeSumActivity::class.java)
                intent.putExtra("INTENT_KEY_INCOME", vm.totalIncome.value)
                startActivity(intent)
            }

            binding.llWithdraw -> {
                val intent = Intent(activity, WithdrawActivity::class.java)
                intent.putExtra("INTENT_KEY_INCOME", vm.withdrawIncome.value)
                startActivity(intent)
            }

            binding.clPrice -> {
                val intent = Intent(activity, PriceActivity::class.java)
                // Both prices go to the one screen under separate keys.
                intent.putExtra("INTENT_KEY_ONE", vm.onePrice.value)
                intent.putExtra("INTENT_KEY_PACK", vm.packPrice.value)
                startActivity(intent)
            }

            binding.llFeedback -> startActivity(Intent(activity, FeedbackActivity::class.java))
            binding.llAboutUs -> startActivity(Intent(activity, AboutUsActivity::class.java))
            binding.llSetting -> startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
