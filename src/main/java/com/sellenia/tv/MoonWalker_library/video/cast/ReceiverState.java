/*
 * Lists the playback states a receiver can report, each paired with a lower-case text value;
 * toString returns that text rather than the constant name.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

public enum ReceiverState {
    LAUNCHING("launching"),
    LOADING("loading"),
    LAST_WATCHED("last_watched"),
    BUFFERING("buffering"),
    PLAYING("playing"),
    PAUSED("paused"),
    STALLED("stalled"),
    DONE("done"),
    IDLE("idle"),
    UNKNOWN("unknown");

    private final String value;

    private ReceiverState(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }

    /**
     * Matches ignoring case, so Playing gives PLAYING. Unknown text throws
     * IllegalArgumentException rather than returning UNKNOWN, and null also ends the loop
     * unmatched and throws.
     */
    public static ReceiverState getEnum(String value) {
        for(ReceiverState v : values())
            if(v.getValue().equalsIgnoreCase(value)) return v;
        throw new IllegalArgumentException();
    }

    public final String getValue() {
        return value;
    }
}
