package com.telvanex.exceptions;

/**
 * Checked exception of the player SDK: a {@link VOStatusCode} and an optional message.
 */
public class VOException extends Exception {
    private final VOStatusCode status;

    public VOException(VOStatusCode status) {
        super(status.name());
        this.status = status;
    }

    public VOException(VOStatusCode status, String message) {
        super(message);
        this.status = status;
    }

    public VOStatusCode getStatus() {
        return status;
    }
}
