package cc.rallatec.hardboiled.doctor.bean

/**
 * A month header of the record list: its text and the id shared by the records of that month.
 */
class HeadTitleModel {
    var title: String = ""
    var titleId: String = ""
}
