// Stand-in for OPPO/Heytap Push's DataMessage (Heytap MSP push SDK, not served): only the member the app calls.
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
