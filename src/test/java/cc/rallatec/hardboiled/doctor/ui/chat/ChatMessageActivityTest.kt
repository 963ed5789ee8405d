/*
 * Exercises the doctor's chat screens against one stubs/server shared by the whole class, with a
 * fresh sign-in and database before each test. Tests feed the server patient messages, open
 * screens with ChatSession.open and poll with waitFor, which drains the main looper between
 * checks. The conversation is read through rows, which turns the paging adapter's snapshot into
 * view-type and content pairs; waitRows reloads the list while it waits. Sending is checked on
 * both sides: the rows on screen and the last message the server stored from the signed-in doctor.
 */
package cc.rallatec.hardboiled.doctor.ui.chat

import cc.rallatec.hardboiled.doctor.Host
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import app.common.PictureSelectorHelper
import app.common.AppPrefs
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.adapter.ChatMessageAdapter
import cc.rallatec.hardboiled.doctor.adapter.PreviewPictureAdapter
import cc.rallatec.hardboiled.doctor.repository.ChatListRepository
import cc.rallatec.hardboiled.doctor.repository.PatientRepository
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import cc.rallatec.hardboiled.doctor.ui.PreviewPictureActivity
import cc.rallatec.hardboiled.doctor.ui.chat.ChatSession.app
import cc.rallatec.hardboiled.doctor.ui.chat.ChatSession.open
import cc.rallatec.hardboiled.doctor.ui.chat.ChatSession.waitFor
import cc.rallatec.hardboiled.doctor.ui.chat.message.ChatMessageActivity
import cc.rallatec.hardboiled.doctor.ui.chat.search.ChatSearchActivity
import cc.rallatec.hardboiled.doctor.ui.main.MainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.Server
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatMessageActivityTest {
    companion object {
        /**
         * One server serves every test in the class, so tests count messages before acting or pick
         * the latest one rather than assume an empty server.
         */
        private lateinit var server: Server

        @BeforeClass @JvmStatic
        fun startServer() { server = Host.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() { server.stop() }
    }

    @Before
    fun login() = ChatSession.login(server)

    /**
     * Opens the conversation with the given patient id, 2001 by default, through the INTENT_KEY_ID
     * extra; open sets the intent's class.
     */
    private fun chat(patient: Int = 2001) =
        open(ChatMessageActivity::class.java, Intent().putExtra("INTENT_KEY_ID", patient))

    /** The conversation's rows as (view type, text or first picture or voice URL). */
    private fun rows(activity: ChatMessageActivity): List<Pair<Int, String?>> {
        val adapter = activity.binding.chatList.adapter as ChatMessageAdapter
        // Each index yields the adapter's view type paired with the first content found: the text,
        // else the first image URL, else the audio URL; a null item gives null.
        return adapter.snapshot().indices.map { i ->
            val item = adapter.snapshot()[i]
            adapter.getItemViewType(i) to (item?.text?.text ?: item?.imageList?.firstOrNull()?.url ?: item?.audio?.audioUrl)
        }
    }

    /**
     * Waits for the conversation to show what [shown] asks. Under the test's paused looper a write
     * can land before the list observes its tables (or a message before its text row); the list is
     * then reloaded.
     */
    private fun waitRows(activity: ChatMessageActivity, what: String, shown: (List<Pair<Int, String?>>) -> Boolean) =
        waitFor(what, detail = { rows(activity) to Host.snack(activity) }) {
            // Reloads only when the check fails; on timeout the failure message carries the rows
            // and any snackbar text seen.
            shown(rows(activity)).also { if (!it) (activity.binding.chatList.adapter as ChatMessageAdapter).refresh() }
        }

    /** The doctor picks [file] in the gallery. */
    private fun pick(activity: ChatMessageActivity, file: File) {
        // Grants both storage permissions so the picker can open whichever one the SDK level
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // the picker ignores an open within its double-tap window of the last one (a static clock
        // time, kept from an earlier test)
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // Tapping the image icon opens the picker; the wait below holds until the picker's config
        // has a result listener.
        activity.binding.imageIcon.performClick()
        waitFor("gallery") { SelectorProviders.getInstance().selectorConfig?.onResultCallListener != null }
        // Hands that listener one picked item with the file's path and a 40 by 30 size, as the
        // gallery would, without going through the picker's UI.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.create().apply { path = file.path; width = 40; height = 30 }))
    }

    /**
     * The latest message on the server from the signed-in doctor; last throws if there is none.
     */
    private fun lastSent() = server.messages().last { it["sender"].asInt == AppPrefs.userUid }

    @Test
    fun receivedMessageShowsInListAndConversation() {
        // Puts a text from patient 2001 on the server; starting MainActivity pulls it into the
        // local chat list, which the unread count of 1 confirms.
        server.patientSends(2001, "医生您好")
        open(MainActivity::class.java)
        waitFor("pulled") { runBlocking { ChatListRepository().queryChatLists(AppPrefs.userUid, 2001) }?.noReadCount == 1 }
        val activity = chat()
        // In these tests a received text shows as view type 5 and the doctor's own text as type 1.
        waitRows(activity, "message") { it.contains(5 to "医生您好") }
        waitFor("title") { activity.binding.titleText.text.toString() == "张三" }
        // Opening the conversation marks it read, so the unread count drops to 0.
        waitFor("read") { runBlocking { ChatListRepository().queryChatLists(AppPrefs.userUid, 2001) }?.noReadCount == 0 }
    }

    @Test
    fun messagesOfOneSecondKeepSendOrder() {
        server.patientSends(2001, "化验单如下")
        // A second message with content type 2 and a JSON array of image URLs, sent right after
        // the text.
        server.patientSends(2001, 2, JsonArray().apply { add(JsonObject().apply { addProperty("url", "http://127.0.0.1/a.jpg") }) })
        open(MainActivity::class.java)
        waitFor("pulled") { runBlocking { ChatListRepository().queryChatLists(AppPrefs.userUid, 2001) }?.noReadCount == 2 }
        val activity = chat()
        waitRows(activity, "messages") { it.size == 2 }
        // newest first (the list is laid out reversed): the picture sent after the text
        assertEquals(listOf(6 to "http://127.0.0.1/a.jpg", 5 to "化验单如下"), rows(activity))
    }

    @Test
    fun searchFindsPatientByName() {
        runBlocking {
            // Seeds the local database directly with a patient whose name holds the searched
            // character and a chat list entry for them, so the search needs nothing from the
            // server.
            PatientRepository().updatePatients(Patient(2002, "", "李四", "", "13900000002", 0L))
            ChatListRepository().insertChatLists(ChatList(null, AppPrefs.userUid, 2002, false, 0, "好的", 1L))
        }
        val search = open(ChatSearchActivity::class.java)
        search.binding.searchInput.setText("李")
        val adapter = search.binding.currentList.adapter as ChatSearchActivity.ChatSearchAdapter
        // Typing starts the search; the wait passes only when patient 2002 is the single result.
        waitFor("result") { adapter.data.map { it.chatList.showId } == listOf(2002) }
    }

    @Test
    fun textPictureAndVoiceReachServerAndShow() {
        val activity = chat()
        activity.binding.contentInput.setText("请按时服药")
        activity.binding.sendText.performClick()
        waitRows(activity, "text") { it.contains(1 to "请按时服药") }
        assertEquals("请按时服药", lastSent()["content"].asJsonObject["text"].asString)
        assertEquals("", activity.binding.contentInput.text.toString())

        // Picture content is the 64 bytes 0 to 63, later compared byte for byte with the object
        // the server stored.
        val picture = File(app.cacheDir, "x.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        pick(activity, picture)
        waitRows(activity, "picture") { rows -> rows.any { it.first == 2 && it.second != null } }
        val url = rows(activity).first { it.first == 2 }.second!!
        assertEquals(url, lastSent()["content"].asJsonArray[0].asJsonObject["url"].asString)
        // The object key is h_cloud/ followed by whatever the shown URL has after /h_cloud/.
        assertTrue(server.`object`("h_cloud/" + url.substringAfter("/h_cloud/"))!!.contentEquals(picture.readBytes()))

        // A file that begins with the AMR header; sendAudioMessage is called on the view model
        // directly, bypassing the recording UI.
        val voice = File(app.cacheDir, "v.amr").apply { writeBytes("#!AMR\n".toByteArray()) }
        activity.viewModel.sendAudioMessage(2001, voice.path, 3000, false)
        waitRows(activity, "voice") { rows -> rows.any { it.first == 3 && it.second != null } }
        // The 3000 ms passed above reaches the server as a duration of 3.
        assertEquals(3, lastSent()["content"].asJsonObject["duration"].asInt)
    }

    @Test
    fun firstMessageOfEachKindOpensTheChatListEntry() {
        // The local chat list entry's lastMessage for that patient, or null when no entry exists.
        fun entry(patient: Int) = runBlocking { ChatListRepository().queryChatLists(AppPrefs.userUid, patient) }?.lastMessage
        chat(2001).run {
            binding.contentInput.setText("请按时服药")
            binding.sendText.performClick()
        }
        waitFor("text entry") { entry(2001) == "请按时服药" }
        pick(chat(2002), File(app.cacheDir, "x.jpg").apply { writeBytes(ByteArray(64)) })
        // A picture entry's summary ends with the picture count, here *1 for one picture.
        waitFor("picture entry") { entry(2002) == "[图片]*1" }
        chat(2003).viewModel.sendAudioMessage(2003, File(app.cacheDir, "v.amr").apply { writeBytes("#!AMR\n".toByteArray()) }.path, 3000, false)
        waitFor("voice entry") { entry(2003) == "[语音]" }
    }

    /**
     * The picker hands large photos to the app's compress engine (their folder's name has a dot, as app
     * folders do); one that can't be read is sent as it is.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun largePicturesAreCompressedBeforeSending() {
        // The folder name has a dot, matching the rule in the comment above for which photos reach
        // the compress engine.
        val photo = File(app.filesDir, "picker.sandbox/big.jpg").apply { parentFile!!.mkdirs() }
        val random = java.util.Random(1)
        // 800 by 800 random pixels from a fixed seed compress poorly, so the JPEG is large and the
        // same on every run.
        val bitmap = Bitmap.createBitmap(IntArray(800 * 800) { random.nextInt() }, 800, 800, Bitmap.Config.ARGB_8888)
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // 200 KB of zero bytes: large, but not a decodable image.
        val broken = File(photo.parentFile, "broken.jpg").apply { writeBytes(ByteArray(200 * 1024)) }
        var result: List<LocalMedia>? = null
        val picked = arrayListOf(photo, broken).map { LocalMedia.create().apply { path = it.path } }
        // Calls the compress engine directly rather than through the picker; the asserts index the
        // results in the order the files were given.
        PictureSelectorHelper.compressEngine.onStartCompress(app, ArrayList(picked), { result = it })
        waitFor("compressed") { result != null }
        assertTrue(result!![0].isCompressed)
        // The compressed file must be non-empty and smaller than the original; a missing file has
        // length 0 and fails this check.
        assertTrue(File(result!![0].compressPath).length() in 1 until photo.length())
        // The unreadable file comes back with its original path as availablePath.
        assertEquals(broken.path, result!![1].availablePath)
    }

    @Test
    fun blankTextRefused() {
        val activity = chat()
        // Counted first, since the shared server may already hold messages from earlier tests.
        val before = server.messages().size
        activity.binding.contentInput.setText("   ")
        activity.binding.sendText.performClick()
        // Text made only of spaces is refused with a snackbar, and the count check below shows
        // nothing was sent.
        waitFor("refusal") { Host.snack(activity) == "请输入内容" }
        assertEquals(before, server.messages().size)
    }

    @Test
    fun failedUploadShown() {
        val activity = chat()
        // missing.jpg is never written, so there is no file to upload.
        pick(activity, File(app.cacheDir, "missing.jpg"))
        waitFor("error") { Host.snack(activity) == activity.getString(StringResources.error_oss_update) }
        // No picture row may appear after the failed upload.
        assertTrue(rows(activity).none { it.first == 2 })
    }

    @Test
    fun galleryOpensAtTappedPicture() {
        // Three paths with index 1, the second picture.
        val gallery = open(PreviewPictureActivity::class.java, Intent()
            .putStringArrayListExtra("path", arrayListOf("a.jpg", "b.jpg", "c.jpg")).putExtra("index", 1))
        assertEquals(1, gallery.binding.previewViewpager.currentItem)
        // The title counts from 1: index 1 of 3 pictures reads 2/3.
        assertEquals("2/3", gallery.binding.tvTitle.text.toString())
        val thumbs = gallery.binding.recyclerviewPreview.adapter as PreviewPictureAdapter
        assertEquals(listOf(false, true, false), thumbs.data.map { it.isSelected })
        assertEquals(3, gallery.binding.recyclerviewPreview.childCount) // the strip shows every thumbnail
    }
}
