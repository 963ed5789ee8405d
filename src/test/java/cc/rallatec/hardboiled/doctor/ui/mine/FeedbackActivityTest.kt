/*
 * Checks the feedback screen's input rules and its submission to a fresh stub server, with a
 * doctor signed in before the test. Submit is disabled while the content is empty, and content
 * that is too long brings up the length-error snackbar. Valid content and a contact phone finish
 * the screen, and exactly one feedback record is stored.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.mine.feedback.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        MineSession.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun feedbackReachesTheServer() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val binding = activity.binding
        binding.editContent.setText("x")
        // Typing and then clearing makes the field report an empty edit, which must disable
        // submit.
        binding.editContent.setText("")
        assertFalse(binding.tvSubmit.isEnabled)
        // 201 characters are over the accepted length: submit can still be clicked, but it only
        // shows the length error.
        binding.editContent.setText("啊".repeat(201))
        binding.tvSubmit.performClick()
        Host.runUntil(2)
        assertEquals(activity.getString(StringResources.feedback_content_length_error), Host.snack(activity))

        binding.editContent.setText("聊天图片加载慢")
        binding.editPhone.setText("13800138000")
        binding.tvSubmit.performClick()
        // runUntil returns whether the condition became true, and the screen finishing marks a
        // successful submission.
        assertTrue(Host.runUntil { activity.isFinishing })
        // single() requires exactly one stored feedback, so the rejected over-long text never
        // reached the server.
        val sent = server.feedback().single()
        assertEquals("聊天图片加载慢", sent.get("content").asString)
        assertEquals("13800138000", sent.get("contact").asString)
    }
}
