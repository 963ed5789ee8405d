/*
 * Collects a withdrawal request and hands it to WithdrawViewModel. The available income comes from
 * the launching intent. A bank is picked from a bottom sheet, and the form is checked field by
 * field before the amount is converted to cents. The screen observes three LiveData fields on the
 * view model: loading toggles a dialog, and error texts are shown as short messages. A non-null
 * deposit record posts an update event, opens the detail screen with that record and closes this
 * one.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.withdraw

import android.content.Intent
import androidx.activity.viewModels
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityWithdrawBinding
import cc.rallatec.hardboiled.doctor.dialog.BankBottomSheet
import cc.rallatec.hardboiled.doctor.ui.mine.withdraw.detail.WithdrawDetailActivity
import cc.rallatec.hardboiled.doctor.ui.mine.withdraw.record.WithdrawRecordActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal

class WithdrawActivity : BaseVBActivity<ActivityWithdrawBinding>() {

    /**
     * Zero until initView replaces it with the intent extra; submitWithdraw checks both the
     * balance and the requested amount against it.
     */
    private var income = BigDecimal(0)

    companion object {
        const val INTENT_KEY_INCOME = "INTENT_KEY_INCOME"
    }

    private val viewModel by viewModels<WithdrawViewModel>()

    override fun initData() {}

    override fun initListener() {
        // The view model posts null at the start of every request, so nulls are skipped and only a
        // fresh result navigates away.
        viewModel.depositRecords.observe(this) { depositRecords ->
            if (depositRecords != null) {
                LiveEventBus.get<Any?>("EVENT_UPDATE_MINE").post(null)
                val intent = Intent(this, WithdrawDetailActivity::class.java).apply {
                    putExtra("INTENT_KEY_ITEM", depositRecords)
                }
                startActivity(intent)
                finish()
            }
        }

        viewModel.loading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        viewModel.errorMessage.observe(this) {
            if (!it.isNullOrEmpty()) {
                showShortMessage(it)
            }
        }
    }

    override fun initView() {
        binding.titleHead.titleText.setText(StringResources.withdraw_title)

        binding.titleHead.recordText.setText(StringResources.withdraw_record)
        binding.titleHead.backText.setOnClickListener { finish() }

        // Precondition: the caller must put a BigDecimal under INTENT_KEY_INCOME, or this cast
        // throws and the screen fails to open.
        income = intent.getSerializableExtra(INTENT_KEY_INCOME) as BigDecimal

        binding.tvAll.setText(income.toPlainString())

        bankBottomSheet.setOnBankSelectListener {
            binding.tvBank.setText(it)
        }

        binding.titleHead.recordText.setOnClickListener {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }

        binding.llBank.setOnClickListener {
            bankBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
        }

        binding.btnSubmit.setOnClickListener {
            submitWithdraw()
        }
    }

    /**
     * A single sheet serves the whole activity; its listener writes the chosen bank into tvBank,
     * which submitWithdraw later reads as the bank field.
     */
    private val bankBottomSheet = BankBottomSheet()
    private fun submitWithdraw() {
        // A zero or negative balance is refused before the form is read, using the same message as
        // an amount above the balance.
        if (income <= BigDecimal(0)) {
            showShortMessageRes(StringResources.withdraw_less_than)
            return
        }

        val amount = binding.etPrice.text.toString()
        // A lone "." is no amount, as an empty field.
        if (amount.isEmpty() || (amount.toBigDecimalOrNull() ?: BigDecimal(0)) <= BigDecimal(0)) {
            showShortMessageRes(StringResources.withdraw_money_error)
            return
        }

        val name = binding.etName.text.toString()
        if (name.isEmpty()) {
            showShortMessageRes(StringResources.withdraw_name_error)
            return
        }

        val account = binding.etAccount.text.toString()
        if (account.isEmpty()) {
            showShortMessageRes(StringResources.withdraw_account_error)
            return
        }

        val bank = binding.tvBank.text.toString()
        if (bank.isEmpty()) {
            showShortMessageRes(StringResources.withdraw_bank_error)
            return
        }

        // Reached only once the amount parsed to a positive number; with income 50, an amount of
        // 60 is refused and 50 passes.
        if (income < BigDecimal(amount)) {
            showShortMessageRes(StringResources.withdraw_less_than)
        } else {
            try {
                // Amount in cents; more than two decimal places throws ArithmeticException
                val money = BigDecimal(amount).movePointRight(2).intValueExact()
                viewModel.requestWithdraw(
                    money,
                    name,
                    account,
                    bank
                )
            } catch (e: ArithmeticException) {
                showShortMessageRes(StringResources.withdraw_money_point)
            }
        }
    }
}
