package com.elledex.enterprise.receiver;

/**
 * The extra of a custom push message, e.g. {"type":1}.
 */
public class MessageType {
    private int type;

    public int getType() {
        return type;
    }
}
