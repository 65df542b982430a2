// Part of the player SDK that is not in this tree: an out-of-band subtitle file opened on a player
// (openSubtitleFile); the id is the slot the player gave it.
package com.telvanex.voplayer;

import java.lang.ref.WeakReference;

public class VOSubtitleFile {

    private final String path;
    private final int fileId;
    private final String mime;
    private final String format;
    private final WeakReference<VOPlayer> player;

    public VOSubtitleFile(String path, int fileId, String mime, String format, WeakReference<VOPlayer> player) {
        this.path = path;
        this.fileId = fileId;
        this.mime = mime;
        this.format = format;
        this.player = player;
    }

    public int getFileId() {
        return fileId;
    }

    public String getPath() {
        return path;
    }
}
