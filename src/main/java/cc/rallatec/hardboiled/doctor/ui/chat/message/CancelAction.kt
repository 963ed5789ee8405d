package cc.rallatec.hardboiled.doctor.ui.chat.message

/**
 * The microphone permission was refused: the input mode stays as it is.
 */
internal object CancelAction : (Boolean) -> Unit {
    override fun invoke(forever: Boolean) {
    }
}
