/*
 * Value object for one cached media range: start and end times, a bitrate, and whether the data is
 * audio or video, all set once in the constructor and read through getters.
 */
package com.telvanex.voplayer;

public class VOCachedRange {

    public enum DataType {
        AUDIO,
        VIDEO
    }

    private int startTime;
    private int endTime;
    private int bitrate;
    private DataType dataType;

    public VOCachedRange(int start, int end, int bitrate, boolean audio)
    {
        this.startTime = start;
        this.endTime = end;
        this.bitrate = bitrate;
        // The boolean becomes a DataType, so false always means VIDEO.
        if (audio) {
            this.dataType = DataType.AUDIO;
        } else {
            this.dataType = DataType.VIDEO;
        }
    }

    public int getBitrate() {
        return bitrate;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }
}
