/*
 * Receives HMS push callbacks. Incoming messages are only logged with their type, data and data
 * map, and each new non-empty token is uploaded through PushManager under the huawei channel.
 */
package cc.rallatec.hardboiled.doctor.push;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

import app.common.Logger;

public final class HmsPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // A null message is tolerated; all three fields then log as null.
        final String type = message != null ? message.getMessageType() : null;
        final String data = message != null ? message.getData() : null;
        final Map<String, String> dataOfMap = message != null ? message.getDataOfMap() : null;
        Logger.INSTANCE.log("华为推送 type=" + type + " data=" + data + " dataOfMap=" + dataOfMap);
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        // noToken is true when the token is null or empty. Only a non-empty token is uploaded,
        // under the "huawei" channel.
        boolean noToken = token == null || token.length() == 0;
        if (!noToken) {
            PushManager.INSTANCE.uploadToken("huawei", token);
        }
    }
}
