/*
 * Checks two parts of TimeUtils, using dates built in the default time zone. The first is the
 * month difference, which gives the same result in either argument order and counts across a year
 * change. The second is the relative-day label at day boundaries.
 */
package cc.rallatec.hardboiled.doctor.ui.patient

import app.common.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class TimeUtilsTest {

    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.time

    @Test
    fun monthsBetweenAcrossNewYear() {
        // The 16 days from 20 December to 5 January count as one month, so months follow the
        // calendar, not elapsed time.
        assertEquals(1, TimeUtils.monthsBetween(date(2022, 12, 20), date(2023, 1, 5)))
        assertEquals(1, TimeUtils.monthsBetween(date(2023, 1, 5), date(2022, 12, 20)))
        assertEquals(13, TimeUtils.monthsBetween(date(2024, 2, 1), date(2023, 1, 31)))
    }

    @Test
    fun midnightBelongsToItsOwnDay() {
        assertTrue(TimeUtils.formatRelativeDay(TimeUtils.dayStartMillis(0)).startsWith("今天"))
        assertTrue(TimeUtils.formatRelativeDay(TimeUtils.dayStartMillis(-1)).startsWith("昨天"))
        assertTrue(TimeUtils.formatRelativeDay(TimeUtils.dayStartMillis(-1) - 1).startsWith("前天"))
    }
}
