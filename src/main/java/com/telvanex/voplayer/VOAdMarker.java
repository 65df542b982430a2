/*
 * Holds one ad marker's timing and splice or segmentation metadata as plain fields, filled either
 * with neutral defaults or all at once by the full constructor, and read back only through
 * getters. Two nested enums turn the integer codes passed to that constructor into named
 * constants. getEnumValue maps a code to its constant and falls back to UNSET for any code not
 * listed; getIntValue maps a constant back to its code. The class has no setters, so a marker does
 * not change after construction.
 */
package com.telvanex.voplayer;

public class VOAdMarker {

    /**
     * Named segmentation types, each paired with the integer code it is converted from and to.
     */
    public enum VOSegmentationTypeId
    {
        UNSET(0x0),
        PROVIDER_CALL_ADSERVER(2),
        PROGRAM_START(16),
        PROGRAM_END(17),
        BREAK_START(34),
        BREAK_END(35),
        PROVIDER_ADVERTISEMENT_START(48),
        PROVIDER_ADVERTISEMENT_END(49),
        PROVIDER_PLACEMENT_OPPORTUNITY_START(52),
        PROVIDER_PLACEMENT_OPPORTUNITY_END(53);

        /**
         * getEnumValue reads this code, while getIntValue repeats the same numbers as literals, so
         * an added or changed constant must be updated in both places.
         */
        private final int code;
        VOSegmentationTypeId(int code) {this.code = code;}

        /**
         * Compares value with each constant's code in turn, so 34 yields BREAK_START. Any code not
         * listed, such as 99, yields UNSET, so the result is never null.
         */
        public static VOSegmentationTypeId getEnumValue(int value)
        {
            if(value == UNSET.code)
                return UNSET;
            else if(value == PROVIDER_CALL_ADSERVER.code)
                return PROVIDER_CALL_ADSERVER;
            else if(value == PROGRAM_START.code)
                return PROGRAM_START;

            else if(value == PROGRAM_END.code)
                return PROGRAM_END;

            else if(value == BREAK_START.code)
                return BREAK_START;

            else if(value == BREAK_END.code)
                return BREAK_END;

            else if(value == PROVIDER_ADVERTISEMENT_START.code)
                return PROVIDER_ADVERTISEMENT_START;

            else if(value == PROVIDER_ADVERTISEMENT_END.code)
                return PROVIDER_ADVERTISEMENT_END;

            else if(value == PROVIDER_PLACEMENT_OPPORTUNITY_START.code)
                return PROVIDER_PLACEMENT_OPPORTUNITY_START;

            else if(value == PROVIDER_PLACEMENT_OPPORTUNITY_END.code)
                return PROVIDER_PLACEMENT_OPPORTUNITY_END;

            else
                return UNSET;
        }

        public static int getIntValue(VOSegmentationTypeId vosegtype)
        {
            // Returns the literal code for each constant, so BREAK_END gives 35. A null argument
            // throws NullPointerException from the switch.
            switch (vosegtype)
            {
                case UNSET:
                    return 0x0;
                case PROVIDER_CALL_ADSERVER:
                    return 2;
                case PROGRAM_START:
                    return 16;
                case PROGRAM_END:
                    return 17;
                case BREAK_START:
                    return 34;
                case BREAK_END:
                    return 35;
                case PROVIDER_ADVERTISEMENT_START:
                    return 48;
                case PROVIDER_ADVERTISEMENT_END:
                    return 49;
                case PROVIDER_PLACEMENT_OPPORTUNITY_START:
                    return 52;
                case PROVIDER_PLACEMENT_OPPORTUNITY_END:
                    return 53;
                default:
                    return 0x0;
            }
        }
    }

    /**
     * Named splice command types with their integer codes; UNSET is also the result for unknown
     * codes.
     */
    public enum VOSpliceCommandType
    {
        UNSET(0x0),
        SPLICE_SCHEDULE(4),
        SPLICE_INSERT(5),
        TIME_SIGNAL(6),
        BANDWIDTH_RESERVATION(7);

        private final int code;
        VOSpliceCommandType(int code) { this.code = code; }

        /**
         * Checks only the four non-UNSET codes; 0 and anything else, such as 8, fall through to
         * UNSET.
         */
        public static VOSpliceCommandType getEnumValue(int value)
        {
            if(value == SPLICE_SCHEDULE.code)
                return SPLICE_SCHEDULE;
            else if(value == SPLICE_INSERT.code)
                return SPLICE_INSERT;
            else if(value == TIME_SIGNAL.code)
                return TIME_SIGNAL;
            else if(value == BANDWIDTH_RESERVATION.code)
                return BANDWIDTH_RESERVATION;
            else
                return UNSET;
        }

        public static int getIntValue(VOSpliceCommandType vocommandType)
        {
            // TIME_SIGNAL gives 6 here, matching its constructor code; a null argument throws
            // NullPointerException from the switch.
            switch (vocommandType)
            {
                case UNSET:
                    return 0x0;
                case SPLICE_SCHEDULE:
                    return 4;
                case SPLICE_INSERT:
                    return 5;
                case TIME_SIGNAL:
                    return 6;
                case BANDWIDTH_RESERVATION:
                    return 7;
                default:
                    return 0x0;
            }
        }
    }


    private long markerId;
    private int duration;
    private double cts;
    private long ptsSpliceTime;
    private long ptsAdjustmentTime;
    private VOSpliceCommandType spliceCommandType;
    private int spliceEventId;
    private boolean outOfNetwork;
    private String privateBytes;
    private int segmentationEventId;
    private int segmentationUpidType;
    private String segmentationUpid;
    private VOSegmentationTypeId segmentationType;
    private int segmentNum;

    /**
     * Leaves every field at zero, false, null or UNSET, so the two enum getters never return null
     * for a default marker while the two string getters may.
     */
    public VOAdMarker()
    {
        markerId = 0L;
        duration = 0;
        cts = 0.0;
        ptsSpliceTime = 0L;
        ptsAdjustmentTime = 0L;
        spliceCommandType = VOSpliceCommandType.UNSET;
        spliceEventId = 0;
        outOfNetwork = false;
        privateBytes = null;
        segmentationEventId = 0;
        segmentationUpidType = 0;
        segmentationUpid = null;
        segmentationType = VOSegmentationTypeId.UNSET;
        segmentNum = 0;
    }

    public double getCts() {
        return cts;
    }

    public int getDuration() {
        return duration;
    }

    public long getID() {
        return markerId;
    }

    public boolean getOutOfNetwork() { return outOfNetwork; }

    public String getPrivateBytes() { return privateBytes; }

    /**
     * The stored long is widened to double on return, so values above 2^53 can lose precision;
     * getPtsSpliceTime does the same.
     */
    public double getPtsAdjustmentTime() {
        return ptsAdjustmentTime;
    }

    public double getPtsSpliceTime() {
        return ptsSpliceTime;
    }

    /**
     * segmentNum is stored as an int and returned widened to long.
     */
    public final long getSegmentNum() {
        return segmentNum;
    }

    public int getSegmentationEventId() { return segmentationEventId; }

    public VOSegmentationTypeId getSegmentationType() { return segmentationType; }

    public String getSegmentationUpid() { return segmentationUpid; }

    public int getSegmentationUpidType() { return segmentationUpidType; }

    public VOSpliceCommandType getSpliceCommandType() {
        return spliceCommandType;
    }

    public int getSpliceEventId() {
        return spliceEventId;
    }

    /**
     * Constructs the AdMarker
     *
     * @param markerId
     * @param duration
     * @param cts
     * @param ptsSpliceTime
     * @param ptsAdjustmentTime
     * @param spliceTimeType
     * @param spliceEventId
     * @param outOfNetwork
     * @param privateBytes
     * @param spliceAvnDescEventId
     * @param spliceAvnDescUpidType
     * @param spliceAvnDescUpid
     * @param spliceAvnDescType
     * @param segmentNum
     */
    public VOAdMarker(long markerId, int duration, double cts, long ptsSpliceTime, long ptsAdjustmentTime, int spliceTimeType, int spliceEventId, boolean outOfNetwork, String privateBytes,
                      int spliceAvnDescEventId, int spliceAvnDescUpidType, String spliceAvnDescUpid, int spliceAvnDescType, int segmentNum) {
        // The spliceAvnDesc arguments fill the segmentation fields. Integer codes are turned into
        // enum constants below, so an unknown code is kept as UNSET rather than rejected.
        this.markerId = markerId;
        this.duration = duration;
        this.cts = cts;
        this.ptsSpliceTime = ptsSpliceTime;
        this.ptsAdjustmentTime = ptsAdjustmentTime;
        // spliceTimeType is read as a command code: 5 becomes SPLICE_INSERT, while 0 or 9 become
        // UNSET.
        this.spliceCommandType = VOSpliceCommandType.getEnumValue(spliceTimeType);
        this.spliceEventId = spliceEventId;
        this.outOfNetwork = outOfNetwork;
        this.privateBytes = privateBytes;
        this.segmentationEventId = spliceAvnDescEventId;
        this.segmentationUpidType = spliceAvnDescUpidType;
        this.segmentationUpid = spliceAvnDescUpid;
        // 48 becomes PROVIDER_ADVERTISEMENT_START. The raw code is not kept, so for any unknown
        // input getIntValue on the stored constant returns 0.
        this.segmentationType = VOSegmentationTypeId.getEnumValue(spliceAvnDescType);
        this.segmentNum = segmentNum;
    }
}
