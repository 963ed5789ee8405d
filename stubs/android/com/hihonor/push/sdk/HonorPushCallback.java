// Stand-in for Honor Push's HonorPushCallback (com.hihonor.mcs:push, not served).
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
