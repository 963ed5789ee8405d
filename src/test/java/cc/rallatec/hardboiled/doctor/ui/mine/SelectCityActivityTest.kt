/*
 * Picks a province and then a city on the city selection screen, and checks the result the screen
 * sets. Only the app is booted: no server is started and no doctor signs in.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.app.Activity
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.mine.address.SelectCityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectCityActivityTest {
    @Test
    fun cityListReturnsAChoice() {
        Host.boot()
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        // More than two laid-out rows guarantee that position 2 exists.
        Host.runUntil { activity.binding.rvProvince.childCount > 2 }
        activity.binding.rvProvince.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 河北省
        Host.runUntil(2)
        activity.binding.rvCity.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // after the header: 唐山市
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result joins the province and the city with a comma.
        assertEquals("河北省,唐山市", shadowOf(activity).resultIntent.getStringExtra("RESULT_KEY_NAME"))
    }
}
