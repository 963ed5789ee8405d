/*
 * Shows one monitoring record. initData reads the record id from the intent and asks the view
 * model for chart data, while initListener collects infoFlow and chartFlow and shows non-empty
 * error messages. renderInfo turns the record's points into four strength-band durations, peak
 * strength, total duration, a segment count and the highest segment average. When the record has
 * no points, it calls loadEdDetail with the record instead and shows a dash for duration.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.record.detail

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.common.EdSegmenter
import app.common.TimeUtils
import ext.format
import app.resources.ColorRes
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.bean.EdBean
import cc.rallatec.hardboiled.doctor.databinding.ActivityRecordDetailBinding
import cc.rallatec.hardboiled.doctor.room.entity.EdWithInfo
import kotlinx.coroutines.flow.collectLatest

/**
 * 记录详情页
 */
class RecordDetailActivity : BaseVBActivity<ActivityRecordDetailBinding>() {
    /**
     * viewModels() scopes the view model to this activity, so loaded flows outlive configuration
     * changes.
     */
    private val viewModel: RecordDetailViewModel by viewModels()

    companion object {
        // Callers must put the record id as a Long under this key. initData reads it.
        const val INTENT_KEY_ID = "INTENT_KEY_ID"
    }

    override fun initView() {
        binding.ivBackMonitorResult.setOnClickListener {
            finish()
        }
    }

    override fun initListener() {
        // collectLatest drops an unfinished render when a newer value arrives. Null values are
        // skipped.
        lifecycleScope.launchWhenCreated {
            viewModel.infoFlow.collectLatest {
                if (it != null) {
                    renderInfo(it)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.chartFlow.collectLatest {
                // Each chart emission replaces the bar chart's data.
                binding.barchart.setBarChartData(it)
            }
        }
        viewModel.errorLiveData.observe(this) {
            if (it.isNotEmpty()) showShortMessage(it)
        }
    }

    private fun renderInfo(info: EdWithInfo) {
        if (info.infoLists.isNotEmpty()) {
            //以下数据需要优先判断
            //最大强度
            var maxStrength = 0

            var maxTime: Long = 0
            var mediumMaxTime: Long = 0
            var minTime: Long = 0
            var belowMinTime: Long = 0
            // Each point adds 5000 ms to exactly one band: >=190, 140..189, 90..139, or anything
            // lower. For example, strength 150 adds 5 s to mediumMaxTime.
            info.infoLists.forEach { item ->
                //阴茎膨胀压力 单位：gram，高压：>=190(克)   持续时间: 此区间的累加时间
                val str = item.strength
                if (str > maxStrength) {
                    maxStrength = item.strength
                }
                when {
                    str >= 190 -> {
                        maxTime += 5000
                    }
                    str in 140..189 -> {
                        mediumMaxTime += 5000
                    }
                    str in 90..139 -> {
                        minTime += 5000
                    }
                    else -> {
                        belowMinTime += 5000
                    }
                }
            }
            binding.tvMonitorTvTime1.text = TimeUtils.formatClock(maxTime)
            binding.tvMonitorTvTime2.text = TimeUtils.formatClock(mediumMaxTime)
            binding.tvMonitorTvTime3.text = TimeUtils.formatClock(minTime)
            binding.tvMonitorTvTime4.text = TimeUtils.formatClock(belowMinTime)

            // maxStrength starts at 0, so when no point is above zero a dash is shown instead of
            // "0g".
            if (maxStrength != 0) {
                binding.tvMaxStrength.text = "${maxStrength}g"
            } else {
                binding.tvMaxStrength.text = "——"
            }
            /**
             * 勃起时长:
             * 每个点按5秒累计
             */
            val time = info.infoLists.size.times(5 * 1000L)
            binding.tvBoqiDuration.text = TimeUtils.formatShortDuration(time)
            val edList: MutableList<EdBean> = arrayListOf()

            // Segments are only looked for with at least 120 points. With fewer points edList
            // stays empty, so the average shows a dash and the count shows 0.
            if (info.infoLists.size >= 120) {
                //按开始时间排序
                info.infoLists.sortedWith(StartTimeComparator()).apply {
                    //间隔时间5分钟
                    EdSegmenter.groupByTimeGap(this, 5 * 60 * 1000L).forEach { value ->
                            //间隔时间3分钟
                            EdSegmenter.groupByTimeGap(value, 3 * 60 * 1000L).apply {
                                edList.addAll(EdSegmenter.detectEdSegments(this))
                            }
                    }
                }


            }


            /**
             * 勃起平均高压
             */
            if (edList.isNotEmpty()) {
                // The descending sort puts the segment with the highest average first, so this
                // shows the largest segment average, not a mean over segments.
                edList.sortedWith(AverageComparator()).apply {
                    binding.tvMonitorAverage.text = "${this[0].average.format()}g"
                }
            } else {
                binding.tvMonitorAverage.text = "——"
            }
            /**
             * 勃起次数
             */
            binding.tvMonitorCount.text =
                edList.size.toString() + getString(StringResources.record_detail_unit)


        } else {
            // Band times, peak strength, average and count are not updated in this branch. Only
            // the record fields below are filled.
            viewModel.loadEdDetail(info.ed)
            binding.tvBoqiDuration.text = "——"
        }

        /**
         * 勃起日期
         */
        val date = TimeUtils.formatDate(info.ed.startTimestamp, "yyyy/MM/dd HH:mm") + "-" +
                TimeUtils.formatDate(info.ed.endTimestamp, "HH:mm")
        binding.tvRecordDate.setTextColor(ContextCompat.getColor(this, ColorRes.font_FFFFFF))
        binding.tvRecordDate.text = date
        /**
         * 总监测时长
         */
        val duration = info.ed.endTimestamp - info.ed.startTimestamp + 5000
        binding.tvDuration.text = TimeUtils.formatShortDuration(duration)
        // Only monitorType 2 shows the AVSS label, the extra layout and the interference factor.
        // Every other value is shown as NPT.
        if (info.ed.monitorType == 2) {
            binding.tvMonitroType.setText(StringResources.record_detail_type_avss)
            binding.llMonitorLayout.isVisible = true
            binding.tvMonitorYinsu.text = info.ed.interferenceFactor
        } else {
            binding.tvMonitroType.setText(StringResources.record_detail_type_npt)
            binding.llMonitorLayout.isVisible = false
            binding.tvMonitorYinsu.setText(StringResources.record_detail_nothing)

        }

    }

    override fun initData() {
        // A missing extra gives -1, which is passed to loadChart unchanged.
        val id = intent.getLongExtra(INTENT_KEY_ID, -1)
        viewModel.loadChart(id)
    }
}
