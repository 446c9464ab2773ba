package com.elledex.enterprise.entity;

/**
 * EventBus message: 100 hides the update loading dialog, 102 syncs push to JS, 104 dismisses the
 * launch dialog.
 */
public class EventMsg {
    private final int code;

    public EventMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
