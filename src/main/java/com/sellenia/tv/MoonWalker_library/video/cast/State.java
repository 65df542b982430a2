/*
 * Connection states, each with a lower-case text value; toString is not overridden here, so it
 * still returns the constant name.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

public enum State {
    CONNECTED("connected"),
    DISCONNECTED("disconnected"),
    SUSPENDED("suspended");

    private final String value;

    private State(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
