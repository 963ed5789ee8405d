/*
 * Counts down 60 seconds in one-second ticks, relabelling the login activity's get-code button on
 * each tick and asking the activity to restore the button when time runs out.
 */
package cc.rallatec.hardboiled.doctor.ui.login

import android.os.CountDownTimer
import app.resources.StringResources

class CodeCountDownTimer(private val activity: LoginActivity) :
    CountDownTimer(60 * 1000L, 1 * 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59400 ms left shows 59 followed by the wait text.
        val value = (millisUntilFinished / 1000).toString() + "s" + activity.getString(
            StringResources.login_wait
        )
        activity.binding.btnGetCode.text = value
    }

    override fun onFinish() {
        activity.resetCodeButton()
    }
}
