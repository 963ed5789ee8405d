/*
 * Handles Xiaomi push SDK callbacks: notification arrivals and clicks are only logged, while
 * command and registration results copy their arguments into instance fields when the result code
 * is 0. A successful registration result also forwards the new id to PushManager.uploadToken under
 * the provider name "xiaomi".
 */
package cc.rallatec.hardboiled.doctor.push

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import app.common.Logger

class XiaomiMessageReceiver : PushMessageReceiver() {

    private val mResultCode = -1L
    private var mReason: String? = null
    private var mCommand: String? = null
    private var mMessage: String? = null
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mRegId: String? = null

    override fun onNotificationMessageArrived(
        context: Context,
        message: MiPushMessage
    ) {
        // Logs content, topic, alias and user account; nothing is stored or acted on.
        Logger.log("小米推送 onNotificationMessageArrived message=" + message.content + " topic=" + message.topic + " alias=" + message.alias + " userAccount=" + message.userAccount)
    }

    override fun onNotificationMessageClicked(
        context: Context,
        message: MiPushMessage
    ) {
        Logger.log("小米推送 onNotificationMessageClicked message=" + message.content + " topic=" + message.topic + " alias=" + message.alias + " userAccount=" + message.userAccount)
    }

    override fun onCommandResult(
        context: Context,
        message: MiPushCommandMessage
    ) {
        Logger.log("小米推送 onCommandResult")
        val command = message.command
        val arguments = message.commandArguments
        // Indexes are guarded by size, so a missing or short argument list yields null rather than
        // throwing; for example a successful register with an empty list sets mRegId to null.
        val cmdArg1 = if ((arguments != null && arguments.size > 0)) arguments[0] else null
        val cmdArg2 = if ((arguments != null && arguments.size > 1)) arguments[1] else null

        // Result code 0 means the command succeeded
        if ("register" == command) {
            // A nonzero result code leaves the field at its previous value.
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("accept-time" == command) {
            // The two arguments go to mStartTime and mEndTime in that order; a single-argument
            // result leaves mEndTime null.
            if (message.resultCode == 0L) {
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        }
    }

    /**
     * Registration results also land here, and mRegId is set from argument 0 exactly as in
     * onCommandResult, then uploaded.
     */
    override fun onReceiveRegisterResult(
        context: Context,
        message: MiPushCommandMessage
    ) {
        Logger.log("小米推送 onReceiveRegisterResult")
        val command = message.command
        val arguments = message.commandArguments
        var cmdArg1: String? = null
        var cmdArg2: String? = null
        if (arguments != null && arguments.size > 0) {
            cmdArg1 = arguments[0]
        }
        if (arguments != null && arguments.size > 1) {
            cmdArg2 = arguments[1]
        }
        // Results for any other command are ignored here, with no logging beyond the entry line.
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
                // Runs only on success; with no arguments the id passed on is null.
                PushManager.uploadToken("xiaomi", mRegId)
            }
        }
    }
}
