package cc.rallatec.hardboiled.doctor.bean

/**
 * One thumbnail of the picture gallery: its path and whether it is the selected one.
 */
class PreviewPicture(val imagePath: String, var isSelected: Boolean)
