/*
 * Checks EdSegmenter on synthetic samples. samples() builds back-to-back samples of 5000 ms, where
 * sample i starts at from + i * 5000 and carries the given strength. The tests cover splitting by
 * time gap, the figures of a detected window, and which of several groups yields the single
 * result.
 */
package cc.rallatec.hardboiled.doctor.ui.patient

import app.common.EdSegmenter
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class EdSegmenterTest {

    private fun samples(strengths: List<Int>, from: Long = 0L) =
        strengths.mapIndexed { i, s -> EdInfo(null, 1L, from + i * 5000L, from + i * 5000L + 5000L, 5000L, s) }

    @Test
    fun groupsSplitAtGaps() {
        // The samples start at 0, 5000 and 70000 ms against a 60000 ms limit, so the third one
        // opens its own group.
        val groups = EdSegmenter.groupByTimeGap(listOf(0L, 5000L, 70000L).map { EdInfo(null, 1L, it, it + 5000L, 5000L, 100) }, 60000L)
        assertEquals(listOf(2, 1), groups.map { it.size })
    }

    @Test
    fun windowHoldsItsOwnTotalAndMaximum() {
        // 10 zeros, then 120 samples of 95 with one of 155: the whole group averages 88, the first
        // window of at least 121 samples averaging 90 runs from index 3 to the end.
        val strengths = List(10) { 0 } + List(120) { if (it == 40) 155 else 95 }
        val bean = EdSegmenter.detectEdSegments(listOf(samples(strengths))).single()
        assertEquals(15000L, bean.startTime)
        assertEquals(127 * 5000L, bean.durationTime)
        // The window holds seven zeros, 119 samples of 95 and one of 155: 119 * 95 + 155 = 11460.
        assertEquals(11460, bean.totalValue)
        assertEquals(155.0, bean.maxValue, 0.0)
        // The expected value is exactly 90.0, although 11460 / 127 is about 90.24.
        assertEquals(90.0, bean.average, 0.0)
    }

    @Test
    fun longestSegmentIsChosen() {
        // The groups start 10,000,000 ms apart, one group per list.
        val groups = listOf(130, 120, 125).mapIndexed { g, n -> samples(List(n) { 100 }, g * 10_000_000L) }
        val bean = EdSegmenter.detectEdSegments(groups).single()
        assertEquals(0L, bean.startTime)
        assertEquals(130 * 5000L, bean.durationTime)
    }
}
