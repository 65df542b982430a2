// Part of the player SDK that is not in this tree: a content section (its kind, id and time span)
// handed to or reported by the native engine.
package com.telvanex.voplayer;

public class VOSection {

    /** Section kinds; the engine takes them as their int value. */
    public enum VOSectionType {
        ;

        public static int getIntValue(VOSectionType type) {
            return type.ordinal();
        }
    }

    public VOSectionType type;
    public int id;
    public long startTime;
    public long endTime;
    public String name;

    public VOSection() {
    }
}
