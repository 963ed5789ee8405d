/*
 * Formats timestamps and durations as text, computes month and year gaps, and finds the start of a
 * day, using the device's default time zone and locale. formatRelativeDay compares a time with
 * start-of-day bounds from dayStartMillis and formats it with formatWithPattern.
 * formatDurationUnits splits milliseconds into hours, minutes, seconds and milliseconds.
 * formatDate, formatTime, formatShortDuration and getAge only forward to other methods. Nothing is
 * shared between calls: each one creates its own Calendar or SimpleDateFormat.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

abstract class TimeUtils {

    companion object {
        @JvmStatic
        fun formatDate(timeMillis: Long, pattern: String): String {
            return formatWithPattern(timeMillis, pattern)
        }

        fun monthsBetween(from: Date, to: Date): Int {
            val fromCal = Calendar.getInstance().apply { time = from }
            val toCal = Calendar.getInstance().apply { time = to }

            // Calendar months are zero-based. For example, from November 2023 to February 2024
            // gives yearDiff -1 and monthDiff 10 - 1 = 9, so -12 + 9 = -3, which becomes 3.
            val yearDiff = fromCal.get(Calendar.YEAR) - toCal.get(Calendar.YEAR)
            val monthDiff = fromCal.get(Calendar.MONTH) - toCal.get(Calendar.MONTH)

            // The whole gap in months is taken as an absolute value, the day of month is ignored.
            return abs(yearDiff * 12 + monthDiff)
        }

        fun yearsSince(birthTimeMillis: Long): Int {
            val currentTime = System.currentTimeMillis() / 1000
            val birthTime = birthTimeMillis / 1000

            // A year is counted as a fixed 31,536,000 seconds.
            val secondsPerYear = 365 * 24 * 60 * 60

            // Whole seconds elapsed are divided by whole years, so 2 × 31,536,000 - 1 seconds
            // gives 1.
            val age = (currentTime - birthTime) / secondsPerYear

            // A birth time in the future gives 0 instead of a negative age.
            if (currentTime < birthTime) {
                return 0
            }

            return age.toInt()
        }

        fun dayStartMillis(dayOffset: Int): Long {
            // A positive dayOffset moves forward and a negative one moves back, e.g. -1 gives the
            // start of yesterday. Calendar is lenient by default, so crossing a year boundary
            // rolls into the next or previous year.
            return Calendar.getInstance().apply {
                set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) + dayOffset)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }

        fun isSameYear(time: Long): Boolean {
            // Both Date objects use the same default time zone, so comparing their year fields
            // compares calendar years.
            return Date(System.currentTimeMillis()).year == Date(time).year
        }

        fun formatClock(durationTime: Long): String {
            // For example, 3,725,000 ms gives 1 hour, then 62 - 60 = 2 minutes, then 3725 - 3600 -
            // 120 = 5 seconds, which is "01:02:05".
            val hours = durationTime / (1000 * 60 * 60) // 小时
            val minutes = (durationTime / 1000 / 60) - (hours * 60) // 分
            val second = (durationTime / 1000) - (hours * 60 * 60) - (minutes * 60) // 秒

            // Only values below 10 get a leading zero, so 100 hours prints as "100:00:00".
            var hoursText = if (hours >= 10) "$hours" else "0$hours"
            var minutesText = if (minutes >= 10) "$minutes" else "0$minutes"
            var secondText = if (second >= 10) "$second" else "0$second"

            return "$hoursText:$minutesText:$secondText"
        }

        /**
         * 将毫秒生成文本
         *
         * @param timeMillis     毫秒
         * @param units         输出的时间单位个数（依次为小时、分钟、秒、毫秒，最多 4 个）
         * @return 输出文字
         */
        fun formatDurationUnits(timeMillis: Long, units: Int): String {
            if (units <= 0) {
                return ""
            }

            var timeMills = timeMillis

            // The number of units is capped at 4, and the last unit used also names the zero
            // result, e.g. units = 3 gives "0秒".
            val actualUnits = min(units, 4)

            val unitsText = arrayOf("小时", "分钟", "秒", "毫秒")
            if (timeMills == 0L) {
                return "0" + unitsText[actualUnits - 1]
            }

            val result = StringBuilder()
            // A negative time is prefixed with "-" and then handled by its absolute value.
            if (timeMills < 0) {
                result.append("-")
                timeMills = -timeMills
            }
            val unitValues = intArrayOf(3600000, 60000, 1000, 1)
            for (i in 0..<actualUnits) {
                val conversion = unitValues[i]
                val curValue = timeMills / conversion
                // A unit is written only when the remainder reaches it, so zero units are skipped:
                // 3,601,000 ms with 3 units gives "1小时1秒".
                if (timeMills >= conversion) {
                    timeMills -= curValue * conversion
                    result.append(curValue).append(unitsText[i])
                }
            }
            // Anything below the smallest unit is dropped, so 500 ms with 3 units, or -500 ms,
            // ends up as "0秒".
            if (result.isEmpty() || result.toString() == "-") {
                return "0" + unitsText[actualUnits - 1]
            }
            return result.toString()
        }

        /**
         * Builds a new formatter on every call, in the default locale and time zone; with no
         * pattern given, only the date is printed.
         */
        fun formatWithPattern(time: Long, pattern: String = "yyyy-MM-dd"): String {
            val formatter = SimpleDateFormat(
                pattern,
                Locale.getDefault()
            )

            return formatter.format(Date(time))
        }

        fun formatRelativeDay(time: Long): String {
            return when {
                // Checked from the most recent day back. A time of exactly midnight belongs to
                // the day it starts.
                time >= dayStartMillis(0) -> {
                    formatWithPattern(time, "今天 HH:mm")
                }

                time >= dayStartMillis(-1) -> {
                    formatWithPattern(time, "昨天 HH:mm")
                }

                time >= dayStartMillis(-2) -> {
                    formatWithPattern(time, "前天 HH:mm")
                }

                // Older than two days but in the current year, the year is left out; a time in the
                // future is shown in the "今天" form, because it is not earlier than the start of
                // today.
                isSameYear(time) -> {
                    formatWithPattern(time, "MM-dd HH:mm")
                }

                else -> {
                    formatWithPattern(time, "yyyy-MM-dd HH:mm")
                }
            }
        }

        fun formatShortDuration(timeMillis: Long): String {
            // Shows hours, minutes and seconds only, e.g. 61,500 ms gives "1分钟1秒".
            return formatDurationUnits(timeMillis, 3)
        }

        /**
         * formatDate and formatTime give the same text, both from formatRelativeDay.
         */
        fun formatDate(time: Long): String = formatRelativeDay(time)

        fun formatTime(time: Long): String = formatRelativeDay(time)

        fun getAge(birthTimeMillis: Long): Int = yearsSince(birthTimeMillis)

    }
}
