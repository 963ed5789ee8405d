package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import com.luck.picture.lib.entity.LocalMedia

/**
 * The gallery's result: each picked picture (local path, width, height) is sent to the open chat.
 */
internal class PickedImagesCallback(private val activity: ChatMessageActivity) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(result: ArrayList<LocalMedia>) {
        val list = result.map { ChatImage(null, 0, it.availablePath, it.width, it.height) }
        activity.viewModel.sendImages(activity.patientId, list, activity.serviceMode)
    }
}
