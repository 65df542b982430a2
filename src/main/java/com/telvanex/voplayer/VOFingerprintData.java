/*
 * Holds a ByteBuffer together with a size that setBuffer stores alongside it, plus sample rate,
 * sample count, channel count and bits-per-sample values exposed through getters.
 */
package com.telvanex.voplayer;

import java.nio.ByteBuffer;

class VOFingerprintData {
    private ByteBuffer buffer = null;
    private int bufferSize = 0;
    private int sampleRate = 0;
    private int sampleCount = 0;
    private int channelCount = 0;
    private int bitsPerSample = 0;

    public VOFingerprintData() {}

    /**
     * The size is stored as given and is not checked against the buffer's capacity.
     */
    public void setBuffer(ByteBuffer data, int size) {
        buffer = data;
        bufferSize = size;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
