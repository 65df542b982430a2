package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.mediacas.VOMediaCasAgent;

/**
 * All public methods here have empty bodies, so calls to them have no effect.
 */
public class VOTunerHandler
{

    public static final int VOTUNER_INVALID_TIMESTAMP = -1;

    public VOTunerHandler() {
    }

    public void setVOMediaCasAgent(final VOMediaCasAgent mediaCasAgent) {
    }

    public void willReset() {
    }

    public void release() {
    }

    /**
     * Native entry points; their names are used as they stand.
     */
    // The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): they answer as an engine with nothing loaded, see stubs/java/com/telvanex/voplayer/VOEngine.java.
    private void NTQwQjM1MkVFMkQwNEI0QTk2NzU0QzIyRTIxQjEwMjYK(final long handle, final int event) { }

    private void MzkxMEE0RTBDNzk2NDMyQzlFM0Q0NUNBOTk2MUJENUUK(final int type, final byte[] rawData, final long timeStamp, final long duration) { }

    private void QTQxMjM5NTQxMjA4NDk2OEJDNzU1QkIzMkNCRTkzRDIK(final long handle, final int payload_type, final boolean nativeNotification) { }

    private void nativeMP_onFrameRendered(final long presentationTime, final long timeStamp, final long width, final long height, final long render_elapsed) { }

    private void kzmkdmAFLKno7t272309284dqsmkdmO3MS8TJDQfkjz0(final long videoTime, final int frameWidth, final int frameHeight) { }

    public VOTunerHandler(final String url, final Context context, final VOPlayer mpPlayer) {
    }
}
