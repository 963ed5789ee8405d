// Stand-in for vivo Push's IPushActionListener (vivo push SDK, not served).
package com.vivo.push.listener;

public interface IPushActionListener {
    void onStateChanged(int state);
}
