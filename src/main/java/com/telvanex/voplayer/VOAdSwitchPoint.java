/*
 * Immutable record of one ad switch point: an id, a duration, a cts time, and a source type
 * decoded from an integer at construction.
 */
package com.telvanex.voplayer;

public class VOAdSwitchPoint {

    public VOAdSwitchPoint(int typeId, long id, int duration, double cts) {
        this.switchPointId = id;
        this.duration = duration;
        this.cts = cts;
        // Only 1 (SCTE35) and 2 (EventStream) are recognized. Any other typeId, such as 0 or 3, is
        // stored as UNKNOWN, so type is never null.
        switch(typeId) {
            case 1:
                this.type = VOAdSwitchPointType.SCTE35;
                break;
            case 2:
                this.type = VOAdSwitchPointType.EventStream;
                break;
            default:
                this.type = VOAdSwitchPointType.UNKNOWN;
                break;
        }
    }

    private final long   switchPointId;
    private final int   duration;
    private final double cts;
    private final VOAdSwitchPointType type;

    public final double getCts() {
        return cts;
    }

    public final int getDuration() {
        return duration;
    }

    public final long getID() {
        return switchPointId;
    }

    public final VOAdSwitchPointType getType() {
        return type;
    }

    public enum VOAdSwitchPointType
    {
        UNKNOWN,
        SCTE35,
        EventStream
    }
}
