// Part of the player SDK that is not in this tree: one subtitle cue as the native engine fills it
// (kind, charset format, raw bytes, styling). The engine stand-in produces no cues, so instances
// only ever carry what Java sets on them.
package com.telvanex.voplayer;

import java.io.UnsupportedEncodingException;

public class VOSubtitle {

    private final String name;
    private int type;
    private int format;
    private int fileId;
    private byte[] rawText;
    private String text;
    private String textHtml;
    private String textPlanned;
    private String ttmlStylingBuffer;
    private VOSubtitleSettingsAttributes settingsAttributes;
    private VOSubtitleCharAttributes[] charArrayAttributes;

    public VOSubtitle(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getFormat() {
        return format;
    }

    public int getFileId() {
        return fileId;
    }

    public byte[] getRAWText() {
        return rawText;
    }

    /** Decodes the raw bytes with the given charset into the cue text. */
    public void setText(byte[] raw, String charsetName) throws UnsupportedEncodingException {
        text = raw == null ? null : new String(raw, charsetName);
    }

    public String getText() {
        return text;
    }

    public String getTextHtml() {
        return textHtml;
    }

    public String getTextPlanned() {
        return textPlanned;
    }

    public String getTtmlStylingBuffer() {
        return ttmlStylingBuffer;
    }

    public VOSubtitleSettingsAttributes getSettingsAttributes() {
        return settingsAttributes;
    }

    public VOSubtitleCharAttributes[] getCharArrayAttributes() {
        return charArrayAttributes;
    }

    @Override
    public String toString() {
        return name;
    }
}
