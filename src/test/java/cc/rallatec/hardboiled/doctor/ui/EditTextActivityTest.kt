/*
 * Drives EditTextActivity with a regex and a starting text passed as extras, typing into its input
 * and tapping the title bar's record button. A one-character name fails the pattern's 2-to-15
 * length, so a toast shows and the activity stays open. A valid name finishes it with RESULT_OK
 * and returns the text in RESULT_KEY_INPUT.
 */
package cc.rallatec.hardboiled.doctor.ui

import android.app.Activity
import android.content.Intent
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.mine.MineSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditTextActivityTest {
    @Test
    fun acceptsAValidNameAndRefusesAnInvalidOne() {
        Host.boot()
        val intent = Intent(Host.app, EditTextActivity::class.java)
            .putExtra("INTENT_KEY_REGEX", "^[\\u4E00-\\u9FA5A-Za-z0-9_]{2,15}\$")
            .putExtra("INTENT_KEY_TEXT", "张三")
        val activity = Robolectric.buildActivity(EditTextActivity::class.java, intent).setup().get()
        // One character, below the pattern's minimum of two.
        activity.binding.inputEdit.setText("张")
        activity.binding.titleHead.recordText.performClick()
        // Lets the main looper run so the toast is posted before MineSession reads it.
        Host.runUntil(2)
        assertEquals(activity.getString(StringResources.edit_text_input), MineSession.toast())
        assertFalse(activity.isFinishing)

        activity.binding.inputEdit.setText("张三_2")
        activity.binding.titleHead.recordText.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("张三_2", shadowOf(activity).resultIntent.getStringExtra("RESULT_KEY_INPUT"))
    }
}
