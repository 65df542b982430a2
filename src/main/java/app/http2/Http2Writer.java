/*
 * Contract for writing HTTP/2 frames: the connection preface, SETTINGS and their acknowledgement,
 * per-stream HEADERS and DATA, RST_STREAM, GOAWAY, PING and WINDOW_UPDATE, plus flush and close.
 * maxDataLength exposes a size limit that callers can check before calling data.
 */
package app.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

import app.io.BufferSource;

public interface Http2Writer extends Closeable {
    void headers(ArrayList headerList, int streamId, boolean flag) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean flag, int streamId, BufferSource bufferSource, int byteCount) throws IOException;

    void flush() throws IOException;

    void ackSettings(Http2Settings settings) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(Http2Settings settings) throws IOException;

    int maxDataLength();

    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    /**
     * An HTTP/2 PING carries an 8-byte payload, which the two ints fill.
     */
    void ping(boolean flag, int first, int second) throws IOException;

    void windowUpdate(int streamId, long increment) throws IOException;
}
