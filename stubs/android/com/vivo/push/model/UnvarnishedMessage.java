// Stand-in for vivo Push's UnvarnishedMessage (vivo push SDK, not served): a pass-through message's content.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private final String content;

    public UnvarnishedMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
