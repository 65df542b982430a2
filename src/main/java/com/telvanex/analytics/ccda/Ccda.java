/*
 * Bridges the app to a native analytics library that this class does not load, so its session
 * calls answer with a failure code while the Java side keeps private helpers for tracing,
 * listening, HTTP and gzip. A caller first hands initialize a Tracer and open a Listener; both are
 * kept in fields and reached only through trace and receive. http_request and zip_process do their
 * work through NetUtils and pass the output, with the session id, to store_http_response and
 * store_zip_response.
 */
package com.telvanex.analytics.ccda;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class Ccda {
    // The native library (ccda) the entry points below bind to is not in this tree and can't be had,
    // so it is not loaded: they answer as that library not loaded (every call fails with NOT_LOADED).
    private static final int NOT_LOADED = 1;

    public interface Tracer {
        void onTrace(final int level, final int domain, final String text, final int threadNumber,String sessionId);
    }

    public interface Listener {
        void onReceive(final int error, final String category, final String name);
    }

    /**
     * The tracer is stored before _initialize runs, so a trace on this object during that call
     * already reaches it; the result of _initialize is returned unchanged.
     */
    public int initialize(String parameter, Tracer tracer) {
        _tracer = tracer;
        return _initialize(parameter, this);
    }

    /**
     * The listener is stored before _open runs, for the same reason as in initialize; the result
     * is whatever _open returns, here -1.
     */
    public int open(String applicationKey, String logPath, Listener listener) {
        _listener = listener;
        return _open(applicationKey, logPath, this);
    }

    public int close(int sessionId) { return NOT_LOADED; }

    public int terminate() { return NOT_LOADED; }

    public int command(int sessionId, String cmd, int param) { return NOT_LOADED; }

    public int push(int sessionId, String category, String action) { return NOT_LOADED; }

    private int store_http_response(byte[] body_data, byte[] header_data, long session_id) { return NOT_LOADED; }

    private int store_zip_response(byte[] data, long session_id) { return NOT_LOADED; }

    private int _initialize(String projectId, Object tracer) { return NOT_LOADED; }

    private int _open(String applicationKey, String proxy_data, Object listener) { return -NOT_LOADED; }

    /**
     * Forwards to the tracer set in initialize and drops the call when none was given.
     */
    private void trace(int level, int domain, String text, int threadId, String sessionId) {
        if (_tracer != null)
            _tracer.onTrace(level, domain, text, threadId, sessionId);
    }

    /**
     * Waits up to 60 seconds to connect and for each read, and always reads the body. Response
     * headers are flattened to name:value lines, each ending in a newline. On 200 the body is
     * stored; on any other status, including the substitute codes doRequest uses for failures, the
     * status message is stored instead, and a null message becomes an empty array because
     * toUtf8Bytes catches the failure. The status code is the return value.
     */
    private int http_request(String method, String url, String header, byte[] body, long session_id) {
        NetUtils.HttpResult result = NetUtils.doRequest(url, method, NetUtils.parseHeaders(header), body, 60000, true);
        byte[] header_str = NetUtils.joinMap(result.headers, "\n", ":").getBytes(StandardCharsets.UTF_8);
        if (result.status == HttpURLConnection.HTTP_OK) {
            store_http_response(result.body, header_str, session_id);
        } else {
            store_http_response(NetUtils.toUtf8Bytes(result.message), header_str, session_id);
        }
        return result.status;
    }

    // A negative level requests decompression, otherwise the data is compressed.
    private int zip_process(int level, byte[] in_data, long session_id) {
        byte[] result_data;
        if (level < 0) {
            result_data = NetUtils.gzipDecompress(in_data);
        } else {
            result_data = NetUtils.gzipCompress(in_data, level);
        }
        // A null result from either gzip helper means the data could not be processed, so nothing
        // is stored and -1 is returned.
        if (result_data != null) {
            store_zip_response(result_data, session_id);
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Forwards to the listener set in open and does nothing when none was given.
     */
    private void receive(final int error, final String category, final String name) {
        if (_listener != null)
            _listener.onReceive(error, category, name);
    }

    private long native_param = 0;
    private Tracer _tracer = null;
    private Listener _listener = null;

    /**
     * Builds text for any code, for example 1 gives "ccda library not loaded (1)".
     */
    public static String error_string(int error_code) { return "ccda library not loaded (" + error_code + ")"; }
    public static String get_info() { return null; }
}
