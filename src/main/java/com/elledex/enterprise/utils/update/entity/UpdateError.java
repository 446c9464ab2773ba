/*
 * Carries a numeric code with the message, so a listener can branch on getCode; for code 4000 and
 * message "timeout", toString gives "Code:4000, msg:timeout".
 */
package com.elledex.enterprise.utils.update.entity;

/**
 * A failure of the update flow, with its code.
 */
public class UpdateError extends Throwable {
    public static final int NO_NEW_VERSION = 2004;
    public static final int DOWNLOAD_FAILED = 4000;

    private final int mCode;

    public UpdateError(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "Code:" + mCode + ", msg:" + getMessage();
    }
}
