package cc.rallatec.hardboiled.doctor.ui.chat.message

/**
 * The pictures permission was refused: nothing is sent.
 */
internal object PermissionDeniedAction : (Boolean) -> Unit {
    override fun invoke(forever: Boolean) {
    }
}
