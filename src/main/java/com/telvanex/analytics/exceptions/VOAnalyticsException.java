/*
 * Checked exception that carries a VOAnalyticsStatusCode next to an optional message. The
 * one-argument constructor passes a null message, and getStatus returns the code it was given.
 */
package com.telvanex.analytics.exceptions;

public class VOAnalyticsException extends Exception {

    public VOAnalyticsException(VOAnalyticsStatusCode code) {
        this(code, null);
    }

    private VOAnalyticsStatusCode statusCode;

    public VOAnalyticsStatusCode getStatus() {
        return this.statusCode;
    }

    public VOAnalyticsException(VOAnalyticsStatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
