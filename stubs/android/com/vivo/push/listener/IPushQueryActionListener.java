// Stand-in for vivo Push's IPushQueryActionListener (vivo push SDK, not served).
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
