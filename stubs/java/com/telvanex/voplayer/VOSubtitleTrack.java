// Part of the player SDK that is not in this tree: a subtitle track as the native engine lists it.
package com.telvanex.voplayer;

public class VOSubtitleTrack {

    private final String language;
    private final int subtitleType;

    public VOSubtitleTrack(String language, int subtitleType) {
        this.language = language;
        this.subtitleType = subtitleType;
    }

    public String getLanguage() {
        return language;
    }

    /** The cue kind, with the codes of VOSubtitle.getType(). */
    public int getSubtitleType() {
        return subtitleType;
    }
}
