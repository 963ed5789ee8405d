/*
 * Orders EdInfo points by startTime, earliest first, before time-gap grouping.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.record.detail

import cc.rallatec.hardboiled.doctor.room.entity.EdInfo

class StartTimeComparator : Comparator<EdInfo> {
    override fun compare(o1: EdInfo, o2: EdInfo): Int = compareValues(o1.startTime, o2.startTime)
}
