/*
 * Orders EdBean by average, highest first, because compareValues gets o2 before o1.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.record.detail

import cc.rallatec.hardboiled.doctor.bean.EdBean

class AverageComparator : Comparator<EdBean> {
    override fun compare(o1: EdBean, o2: EdBean): Int = compareValues(o2.average, o1.average)
}
