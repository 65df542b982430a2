// Part of the player SDK that is not in this tree: one alternate (variant) of the stream as the
// native engine lists it.
package com.telvanex.voplayer;

public class VOAlternateInfo {

    private final int bitrate;

    public VOAlternateInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }
}
