/*
 * Feeds monitoring records to a list with sticky headers. getView draws one row per record with
 * its start time and an NPT or AVSS icon and label. getHeaderView and getHeaderId draw the headers
 * and group rows under them. Both header methods index headers by record position, so the caller
 * fills records and headers together.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.common.TimeUtils
import app.resources.DrawableRes
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.bean.HeadTitleModel
import cc.rallatec.hardboiled.doctor.databinding.ItemMonitorRecordBinding
import cc.rallatec.hardboiled.doctor.databinding.ViewMonitorRecordHeaderBinding
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

/**
 * The monitoring records with sticky month headers. records and headers are index-aligned: records
 * of one month share a header id.
 */
class RecordAdapter(private val context: Context) : BaseAdapter(), StickyListHeadersAdapter {
    /**
     * Keep headers at least as long as records: a header lookup for position 5 reads headers[5]
     * and throws IndexOutOfBoundsException if it is missing.
     */
    var records: List<Ed> = listOf()
    var headers: List<HeadTitleModel> = listOf()

    override fun getCount(): Int = records.size

    override fun getItem(position: Int): Any = records[position]

    /**
     * The position doubles as the id, so ids follow list order, not the record.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row view is re-bound to its child views instead of being inflated again.
        val binding = convertView?.let { ItemMonitorRecordBinding.bind(it) }
            ?: ItemMonitorRecordBinding.inflate(LayoutInflater.from(context), parent, false)
        val ed = records[position]
        binding.tvMonitorRecordDate.text = TimeUtils.formatDate(ed.startTimestamp, "yyyy-MM-dd HH:mm")
        // Type 2 is AVSS, every other type NPT (as on the detail screen).
        if (ed.monitorType == 2) {
            binding.ivMonitorRecord.setImageResource(DrawableRes.home_icon_avss)
            binding.tvMonitorRecordType.setText(StringResources.record_mode_avss)
        } else {
            binding.ivMonitorRecord.setImageResource(DrawableRes.home_icon_npt)
            binding.tvMonitorRecordType.setText(StringResources.record_mode_npt)
        }
        return binding.root
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { ViewMonitorRecordHeaderBinding.bind(it) }
            ?: ViewMonitorRecordHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.headerText.text = headers[position].title
        return binding.root
    }

    /**
     * Rows with equal ids share one header. titleId must be numeric text, e.g. "12" gives 12;
     * other text makes toLong throw NumberFormatException.
     */
    override fun getHeaderId(position: Int): Long = headers[position].titleId.toLong()
}
