/*
 * Works on time-ordered EdInfo samples. groupByTimeGap first splits them into runs wherever the
 * start times of neighbouring samples are at least the given gap apart. detectEdSegments then
 * scans each run for a stretch whose integer mean strength is at least 90, counting each sample as
 * 5000 ms. A whole run qualifies if its mean is high enough; otherwise the first qualifying window
 * found by a prefix-sum search is taken. Of all the candidates only the longest is returned, so
 * the result holds zero or one EdBean.
 */
package app.common

import cc.rallatec.hardboiled.doctor.bean.EdBean
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo
import kotlin.math.max

object EdSegmenter {

    /**
     * 在每组至少120个采样的数据中找出平均强度不低于90的区间，最后从候选区间中选出一段返回
     */
    fun detectEdSegments(groups: List<List<EdInfo>>): List<EdBean> {
        val result = arrayListOf<EdBean>()
        val tempList = arrayListOf<EdBean>()
        for (listInfo in groups) {
            // Runs shorter than 120 samples are never considered, whether as a whole or through
            // windows.
            if (listInfo.size < 120) {
                continue
            }

            var total = 0
            var max = 0
            listInfo.forEach {
                total += it.strength
                max = max(max, it.strength)
            }
            // Integer division truncates, so a true mean of 89.9 becomes 89 and fails the
            // threshold.
            val average = total / listInfo.size
            if (average >= 90) {
                val edBean = EdBean()
                edBean.durationTime = listInfo.size * 5000L
                edBean.maxValue = max.toDouble()
                edBean.totalValue = total
                edBean.average = average.toDouble()
                edBean.startTime = listInfo[0].startTime
                edBean.endTime = listInfo[listInfo.size - 1].endTime
                tempList.add(edBean)
                continue
            }

            // listSum[k] holds the sum of strengths 0..k, and listMax[k] the running maximum up to
            // k (a window's maximum is taken over the window itself).
            val listSum = arrayListOf<Int>()
            val listMax = arrayListOf<Int>()
            var totalValue = 0
            var maxValue = 0
            listInfo.forEach {
                totalValue += it.strength
                maxValue = max(maxValue, it.strength)
                listSum.add(totalValue)
                listMax.add(maxValue)
            }
            var isFind = false
            // Start indexes run from 0 to size-121, and for each start the end index goes down
            // from the last sample, so the first hit is the longest window at the earliest start.
            // With 130 samples, start 0 tries ends 129 down to 120, which are windows of 130 down
            // to 121 samples.
            repeat(listSum.size - 120) { startIndex ->
                (listSum.size - 1 downTo (startIndex + 120)).forEach { endIndex ->
                    if (isFind) {
                        return@forEach
                    }

                    val count = endIndex - startIndex + 1
                    // Adding back the start element turns two prefix sums into the inclusive sum
                    // from start to end. For example, strengths 10, 20, 30 give sums 10, 30, 60,
                    // and the window 1..2 is 60-30+20=50.
                    val value = listSum[endIndex] - listSum[startIndex] + listInfo[startIndex].strength
                    val mean = (value / count).toDouble()
                    if (mean >= 90.0) {
                        isFind = true
                        val edBean = EdBean()
                        edBean.startTime = listInfo[startIndex].startTime
                        edBean.endTime = listInfo[endIndex].endTime
                        edBean.durationTime = count * 5000L
                        edBean.totalValue = value
                        edBean.maxValue = listInfo.subList(startIndex, endIndex + 1).maxOf { it.strength }.toDouble()
                        edBean.average = mean
                        tempList.add(edBean)
                        // Leaves this start index. The isFind checks then stop every later start,
                        // so each run adds at most one window.
                        return@repeat
                    }
                }

                if (isFind) {
                    return@repeat
                }
            }
        }

        if (tempList.isEmpty()) {
            return result
        } else if (tempList.size == 1) {
            result.add(tempList[0])
            return result
        }

        // 每一轮用下一段与目前最长的一段比较
        var maxIndex = 0
        // Example: durations 30, 10 and 20 give index 0. On equal durations the later segment
        // wins unless its average is lower.
        var i = 0
        val size = tempList.size - 1
        while (i < size) {
            val nextIndex = i + 1
            val durationDiff = tempList[i + 1].durationTime - tempList[maxIndex].durationTime
            maxIndex = if (durationDiff < 0) {
                maxIndex
            } else if (durationDiff == 0L && tempList[nextIndex].average < tempList[maxIndex].average) {
                maxIndex
            } else {
                nextIndex
            }
            i++
        }

        if (maxIndex < tempList.size) {
            result.add(tempList[maxIndex])
        }
        return result
    }

    /**
     * 按时间就近原则划分，相邻开始时间间隔不小于intervalMS时分段
     */
    fun groupByTimeGap(list: List<EdInfo>, intervalMS: Long): List<List<EdInfo>> {
        val result = arrayListOf<List<EdInfo>>()
        var tempList = arrayListOf<EdInfo>()
        list.forEachIndexed { index, edInfo ->
            if (index == 0) {
                tempList.add(edInfo)
            } else {
                // The gap is measured between consecutive start times and not from the first
                // sample of the group. With an interval of 10000, starts 0, 8000, 16000 and 30000
                // give the groups [0, 8000, 16000] and [30000].
                val time = edInfo.startTime - list[index - 1].startTime
                if (time >= intervalMS && tempList.isNotEmpty()) {
                    result.add(tempList)
                    tempList = arrayListOf()
                }
                tempList.add(edInfo)
            }
        }

        // For an empty input tempList stays empty, so the result is an empty list and not one
        // empty group.
        if (tempList.isNotEmpty()) {
            result.add(tempList)
        }
        return result
    }

}
