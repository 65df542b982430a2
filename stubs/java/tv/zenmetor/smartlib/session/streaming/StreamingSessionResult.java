// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the URL a
// streaming session resolved. Never made here, as no session is ever created.
package tv.zenmetor.smartlib.session.streaming;

public class StreamingSessionResult {
    public String getURL() {
        return null;
    }

    public boolean isError() {
        return true;
    }

    public boolean isNanoCDNUsed() {
        return false;
    }
}
