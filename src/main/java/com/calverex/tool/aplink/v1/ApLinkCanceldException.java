/*
 * Checked exception, so callers must catch or declare it; optionally carries a message.
 */
package com.calverex.tool.aplink.v1;

/**
 * ApLink v.1 Exceptions
 */

public class ApLinkCanceldException extends Exception {
    public ApLinkCanceldException() {
        super();
    }
    public ApLinkCanceldException(String message) { super(message); }
}
