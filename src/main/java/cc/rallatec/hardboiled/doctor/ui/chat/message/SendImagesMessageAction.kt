/*
 * Records an outgoing message that holds several images, then refreshes the matching conversation
 * summary. One message row is inserted, and each image becomes its own row that points at the
 * returned message id. The summary for the current user and the recipient is created or updated
 * with an image label plus a count, and its unread count is reset to zero. Width and height are
 * copied from each request image as given.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.http.request.SendImImageRequest
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class SendImagesMessageAction(
    private val viewModel: ChatMessageViewModel,
    private val isService: Boolean,
    private val images: List<SendImImageRequest.Image>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val messageId = viewModel.messageRepository.insertMessage(
            ChatMessage(
                null,
                isService,
                AppPrefs.userUid,
                viewModel.recipientIdFlow.value,
                0,
                System.currentTimeMillis(),
                true,
                2
            )
        )
        // Each image maps to one row in the same order, all sharing the single message id, so
        // three images give three rows under one message.
        val imageList = images.map { image ->
            ChatImage(
                null,
                messageId,
                image.url,
                image.width,
                image.height
            )
        }
        // The spread operator passes the mapped list as varargs, so an empty list inserts no image
        // rows.
        viewModel.messageRepository.insertImages(*imageList.toTypedArray())
        val list =
            viewModel.chatListRepository.queryChatLists(AppPrefs.userUid, viewModel.recipientIdFlow.value)
        // With no existing conversation row, a new one is built with an unread count of zero.
        if (list == null) {
            viewModel.chatListRepository.insertChatLists(
                ChatList(
                    null,
                    AppPrefs.userUid,
                    viewModel.recipientIdFlow.value,
                    isService,
                    0,
                    "[图片]*${images.size}",
                    System.currentTimeMillis()
                )
            )
        } else {
            list.noReadCount = 0
            // The preview appends the image count, so two images give "[图片]*2", and an empty list
            // gives "[图片]*0".
            list.lastMessage = "[图片]*${images.size}"
            list.timestamp = System.currentTimeMillis()
            viewModel.chatListRepository.updateChatLists(
                list
            )
        }
    }
}
