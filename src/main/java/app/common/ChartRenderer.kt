package app.common

import androidx.core.content.ContextCompat
import app.resources.ColorRes
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * The trend charts of the record list: NPT records on the first chart, AVSS records (type 2) on the
 * second; one point per record, its average strength, in start-time order.
 */
object ChartRenderer {

    fun drawCharts(nptChart: CombinedChart, avssChart: CombinedChart, list: List<Ed>) {
        draw(nptChart, list.filter { it.monitorType != 2 }, ColorRes.main, "NPT")
        draw(avssChart, list.filter { it.monitorType == 2 }, ColorRes.avss, "AVSS")
    }

    private fun draw(chart: CombinedChart, list: List<Ed>, color: Int, label: String) {
        val entries = list.sortedBy { it.startTimestamp }.mapIndexed { i, ed -> Entry(i.toFloat(), ed.average.toFloat()) }
        val dataSet = LineDataSet(entries, label)
        dataSet.setColor(ContextCompat.getColor(chart.context, color))
        val data = CombinedData()
        data.setData(LineData(dataSet))
        chart.setData(data)
        chart.invalidate()
    }
}
