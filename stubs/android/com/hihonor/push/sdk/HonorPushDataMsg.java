// Stand-in for Honor Push's HonorPushDataMsg (com.hihonor.mcs:push, not served): a data message's payload.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private final String data;

    public HonorPushDataMsg(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
