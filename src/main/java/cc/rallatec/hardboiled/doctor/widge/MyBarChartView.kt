/*
 * Draws a bar chart from a list of RecordDetailsChart values. setBarChartData swaps the list and
 * schedules a redraw. onDraw splits the width evenly, one bar per item, each rising from the
 * bottom in proportion to the largest value.
 */
package cc.rallatec.hardboiled.doctor.widge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import cc.rallatec.hardboiled.doctor.bean.RecordDetailsChart

/**
 * The record detail chart: one bar per 5-s sample (0 for a gap point), scaled to the largest value.
 */
class MyBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bars: List<RecordDetailsChart> = listOf()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, ColorRes.main) }

    fun setBarChartData(list: List<RecordDetailsChart>) {
        bars = list
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val max = bars.maxOfOrNull { it.value } ?: 0
        // An empty list, or values that are all 0 or below, draws nothing; this also avoids
        // dividing by zero.
        if (max <= 0) return
        val barWidth = width.toFloat() / bars.size
        bars.forEachIndexed { i, bar ->
            val top = height - height * bar.value.toFloat() / max
            canvas.drawRect(i * barWidth, top, (i + 1) * barWidth, height.toFloat(), paint)
        }
    }
}
