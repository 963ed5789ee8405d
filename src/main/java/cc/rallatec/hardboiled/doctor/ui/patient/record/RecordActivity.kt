/*
 * Shows a patient's monitoring records as a list grouped under month headers, alongside two
 * charts, all fed by a RecordViewModel. initData asks the view model for the patient's records,
 * and each list it emits becomes headers plus chart data. Tapping a row asks the view model for
 * that record's details, and when they arrive the detail screen opens with the record's id.
 * Loading and error LiveData toggle a dialog and show short messages.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.record

import android.content.Intent
import android.view.View
import android.widget.AdapterView

import androidx.activity.viewModels

import app.common.ChartRenderer
import app.common.TimeUtils
import app.resources.StringResources

import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.bean.HeadTitleModel
import cc.rallatec.hardboiled.doctor.databinding.ActivityRecordBinding
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import cc.rallatec.hardboiled.doctor.ui.patient.record.detail.RecordDetailActivity

import cc.rallatec.hardboiled.doctor.adapter.RecordAdapter

class RecordActivity : BaseVBActivity<ActivityRecordBinding>(), AdapterView.OnItemClickListener {

    val viewModel: RecordViewModel by viewModels()
    private val adapter = RecordAdapter(this)
    private val lstEds = mutableListOf<Ed>()
    private val chartWidth = 560f

    override fun initData() {
        // A missing extra falls back to patient id 0.
        val patientId = this.intent.getIntExtra("INTENT_KEY_ID", 0)
        viewModel.fetchRecords(patientId)
    }

    override fun initListener() {
        viewModel.edWithInfo.observe(this) { data ->
            data?.run {
                val intent = Intent(this@RecordActivity, RecordDetailActivity::class.java)
                intent.putExtra("INTENT_KEY_ID", this.ed.id)
                this@RecordActivity.startActivity(intent)
            }
        }

        viewModel.records.observe(this) { it ->
            submitItems(it)
            // Charts are drawn from the same list as the rows, including a null or empty one.
            ChartRenderer.drawCharts(binding.lcMonitorrecord, binding.lcMonitorrecord2, it)
        }

        viewModel.loading.observe(this) {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        }

        viewModel.errorMessage.observe(this) {
            // Empty messages are ignored, so an empty value shows nothing.
            if (it.isNotEmpty()) showShortMessage(it)
        }
    }

    override fun initView() {
        binding.titleHead.titleText.setText(StringResources.record_title)
        binding.titleHead.backText.setOnClickListener {
            finish()
        }

        binding.stickListMonitorRecord.adapter = adapter
        binding.stickListMonitorRecord.setOnItemClickListener(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Assumes the adapter returns Ed items at each list position.
        val ed = adapter.getItem(position) as Ed
        viewModel.loadEdWithInfo(ed)
    }

    /**
     * Builds one header per record in the same order, so headers and records line up by index;
     * null or empty input clears both. The id counter only moves when a record's month differs
     * from the record before it, so Jan, Jan, Mar gives ids 1, 1, 2.
     */
    private fun submitItems(data: List<Ed>?) {
        val list = mutableListOf<HeadTitleModel>()
        if (data.isNullOrEmpty()) {
            adapter.records = mutableListOf()
        } else {
            var size = data.size
            var current = 1;
            for (i in 0 until size) {
                val headTitleModel = HeadTitleModel()
                headTitleModel.title =
                    TimeUtils.formatDate(data[i].startTimestamp, "yyyy\u5e74MM\u6708")
                // Records of the same month share one header id
                if (data.size > 1 && i > 0) {
                    val n = TimeUtils.monthsBetween(
                        java.util.Date(data[i].startTimestamp),
                        java.util.Date(data[i - 1].startTimestamp)
                    );
                    // Only adjacent records are compared, so a month that reappears after a
                    // different one gets a new id.
                    if (n == 0) {
                        headTitleModel.titleId = "$current"
                    } else {
                        current++;
                        headTitleModel.titleId = "$current"
                    }
                } else {
                    headTitleModel.titleId = "$current"
                }
                list.add(headTitleModel)
            }
            adapter.records = data
        }

        // Headers are replaced even on empty input, so old headers never outlive their records.
        adapter.headers = list
        adapter.notifyDataSetChanged()
    }

    companion object
}
