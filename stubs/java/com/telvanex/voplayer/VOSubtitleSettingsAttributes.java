// Part of the player SDK that is not in this tree: the cue placement settings the native engine
// parses (WebVTT line/position/size/alignment, bitmap region).
package com.telvanex.voplayer;

public class VOSubtitleSettingsAttributes {

    private int alignType;
    private int line;
    private boolean snapToLine;
    private int position;
    private int size;
    private int positionX1;
    private int positionY1;
    private int positionX2;
    private int positionY2;
    private int widthDisplay;
    private int heightDisplay;

    public int getAlignType() {
        return alignType;
    }

    public int getLine() {
        return line;
    }

    public boolean getSnapToLine() {
        return snapToLine;
    }

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public int getPositionX1() {
        return positionX1;
    }

    public int getPositionY1() {
        return positionY1;
    }

    public int getPositionX2() {
        return positionX2;
    }

    public int getPositionY2() {
        return positionY2;
    }

    public int getWidthDisplay() {
        return widthDisplay;
    }

    public int getHeightDisplay() {
        return heightDisplay;
    }
}
