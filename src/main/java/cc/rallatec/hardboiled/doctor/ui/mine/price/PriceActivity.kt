/*
 * Edits two prices, tuwen and packet, that live in PriceViewModel's LiveData. initData posts the
 * starting prices, and the observers set in initListener show each change to two decimals. Tapping
 * a row opens a wheel picker of whole numbers, and the chosen value is written back to the price
 * for that row. The complete button hands submission to the view model, whose loading, error and
 * success LiveData drive a dialog, a message, and on success an update event followed by closing
 * the screen.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.price

import android.widget.TextView
import androidx.activity.viewModels
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityPriceBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode
import picker.OptionPickerDialog
import app.resources.StringResources

class PriceActivity : BaseVBActivity<ActivityPriceBinding>() {

    val viewModel by viewModels<PriceViewModel>()
    /**
     * Built on first tap and shared by both rows, so each showPicker call resets the title, data,
     * unit, selection and listener before showing it.
     */
    private val pickerDialog by lazy { OptionPickerDialog(this) }

    override fun initView() {
        binding.titleHead.titleText.setText(StringResources.mine_price_title)
        binding.titleHead.recordText.setText(StringResources.complete)

        binding.titleHead.recordText.setOnClickListener {
            viewModel.submitPrice()
        }

        binding.titleHead.backText.setOnClickListener {
            finish()
        }

        binding.rlPacket.setOnClickListener {
            // The price is cut to an integer for the starting selection, e.g. 20.50 becomes 20,
            // and 100 is used only when the LiveData holds null.
            val value = viewModel.packetPrice.value?.run { toInt() } ?: 100
            showPriceRange(1, 1000, value, view = binding.tvPacketPrice)
        }

        binding.rlTuwen.setOnClickListener {
            val value = viewModel.tuwenPrice.value?.run { toInt() } ?: 20
            showPriceRange(1, 1000, value, view = binding.tvTuwenPrice)
        }
    }

    override fun initData() {
        // Both extras must be present and hold a BigDecimal, otherwise the cast throws.
        val tuwen = intent.getSerializableExtra("INTENT_KEY_ONE") as BigDecimal
        val packet = intent.getSerializableExtra("INTENT_KEY_PACK") as BigDecimal
        viewModel.tuwenPrice.postValue(tuwen)
        viewModel.packetPrice.postValue(packet)
    }

    override fun initListener() {
        viewModel.tuwenPrice.observe(this) {
            // Extra digits are truncated, not rounded, e.g. 12.349 shows as 12.34.
            binding.tvTuwenPrice.text = it.setScale(2, RoundingMode.DOWN).toPlainString()
        }
        viewModel.packetPrice.observe(this) {
            binding.tvPacketPrice.text = it.setScale(2, RoundingMode.DOWN).toPlainString()
        }
        viewModel.success.observe(this) { success ->
            if (success) {
                // Listeners on this key are told to refresh, and the payload is null.
                LiveEventBus.get<Any?>("EVENT_UPDATE_MINE").post(null)
                finish()
            }
        }

        viewModel.loading.observe(this) { loading ->
            if (loading) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        viewModel.errorMessage.observe(this) { message ->
            if (message.isNotEmpty()) {
                showShortMessage(message)
            }
        }
    }


    //弹出选择弹框

    fun showPriceRange(from: Int, to: Int, selected: Int, view: TextView) {
        val data = mutableListOf<String>()
        // until leaves out the upper bound, so 1 to 1000 gives the entries 1 through 999.
        for (i in from until to) {
            data.add("$i")
        }
        // The list starts at from, so the index is selected minus from, e.g. 100 maps to index 99,
        // which holds "100".
        showPicker(data, selected - from, getString(StringResources.price_dialog_title), view, getString(StringResources.yuan))
    }


    private fun showPicker(data: MutableList<String>, selected: Int, title: String, tv: TextView, unit: String) {
        pickerDialog.setTitle(title)
        pickerDialog.setData(data)
        pickerDialog.setCyclic(false)
        pickerDialog.setUnit(unit)
        pickerDialog.setSelected(selected)
        pickerDialog.setOnSelectListener { options1, _, _ ->
            //返回的分别是三个级别的选中位置
            val tx = data[options1]
            // The row that opened the picker is found by its TextView id, so only the matching
            // price changes.
            when (tv.id) {
                binding.tvTuwenPrice.id -> viewModel.tuwenPrice.postValue(BigDecimal(tx))
            }

            when (tv.id) {
                binding.tvPacketPrice.id -> viewModel.packetPrice.postValue(BigDecimal(tx))
            }
            if (pickerDialog.isShowing()) {
                pickerDialog.dismiss()
            }
        }
        pickerDialog.show()
    }

    companion object
}
