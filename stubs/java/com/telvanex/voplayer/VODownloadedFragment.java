// Part of the player SDK that is not in this tree: the description of the last downloaded media
// fragment as the native engine reports it.
package com.telvanex.voplayer;

public class VODownloadedFragment {

    private final String url;
    private final int type;
    private final int bitrate;
    private final int size;
    private final int downloadTimeMs;

    public VODownloadedFragment(String url, int type, int bitrate, int size, int downloadTimeMs) {
        this.url = url;
        this.type = type;
        this.bitrate = bitrate;
        this.size = size;
        this.downloadTimeMs = downloadTimeMs;
    }

    @Override
    public String toString() {
        return "VODownloadedFragment{" + url + ", type=" + type + ", bitrate=" + bitrate + ", size=" + size
                + ", time=" + downloadTimeMs + "}";
    }
}
