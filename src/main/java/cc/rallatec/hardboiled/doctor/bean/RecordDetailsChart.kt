package cc.rallatec.hardboiled.doctor.bean

/**
 * One bar of the record detail chart: a sample's strength, or 0 for a gap point.
 */
data class RecordDetailsChart(val value: Int, val label: String)
