// Stand-in for Huawei HMS Push's RemoteMessage (com.huawei.hms:push, not served): only the members the app calls.
package com.huawei.hms.push;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteMessage {
    private final String messageType;
    private final String data;

    public RemoteMessage(String messageType, String data) {
        this.messageType = messageType;
        this.data = data;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getData() {
        return data;
    }

    /** The data's JSON object as a map (empty when the data is no JSON object). */
    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(data);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException | NullPointerException e) {
            // not a JSON object
        }
        return map;
    }
}
