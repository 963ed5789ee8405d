package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.AudioPlayer

/**
 * The work a chat screen leaves running: a voice clip playing. cancel() stops it when the screen
 * goes.
 */
internal class PendingTask(private val activity: ChatMessageActivity) {
    fun cancel() {
        AudioPlayer.stop()
        activity.viewModel.stopAllAudio()
    }
}
