// Part of the player SDK that is not in this tree: the per-character closed-caption attributes the
// native engine decodes (colours, display modes, font style).
package com.telvanex.voplayer;

public class VOSubtitleCharAttributes {

    private int foregroundColor;
    private byte foregroundDisplayMode;
    private byte foregroundFontStyle;
    private int backgoundColor;
    private byte backgoundDisplayMode;
    private char backgoundTransparencyLevel;

    public int getForegroundColor() {
        return foregroundColor;
    }

    public byte getForegroundDisplayMode() {
        return foregroundDisplayMode;
    }

    public byte getForegroundFontStyle() {
        return foregroundFontStyle;
    }

    public int getBackgoundColor() {
        return backgoundColor;
    }

    public byte getBackgoundDisplayMode() {
        return backgoundDisplayMode;
    }

    public char getBackgoundTransparencyLevel() {
        return backgoundTransparencyLevel;
    }
}
