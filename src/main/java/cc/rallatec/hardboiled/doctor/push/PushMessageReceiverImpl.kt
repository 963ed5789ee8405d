/*
 * Receives vivo push callbacks and forwards each new registration id to PushManager tagged "vivo".
 * Notification clicks and pass-through messages go only to the base receiver.
 */
package cc.rallatec.hardboiled.doctor.push

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {
    override fun onNotificationMessageClicked(context: Context?, message: UPSNotificationMessage?) {
        super.onNotificationMessageClicked(context, message)
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        super.onReceiveRegId(context, regId)
        // The id is passed on as received, nullable type included, after the base class has
        // handled it.
        PushManager.uploadToken("vivo", regId)
    }

    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage)
    }
}
