/*
 * Receives data messages from the HeyTap push service and only logs their content, writing null
 * when the message itself is null.
 */
package cc.rallatec.hardboiled.doctor.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import app.common.Logger;

public final class OppoMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        final String message = dataMessage != null ? dataMessage.getContent() : null;
        Logger.INSTANCE.log("oppo推送 message=" + message);
    }
}
