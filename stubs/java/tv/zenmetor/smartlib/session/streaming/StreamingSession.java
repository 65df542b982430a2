// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: a streaming
// session over the script's session object. SmartLib.createStreamingSession returns null while the engine is
// not there, so none is ever made here; what it answers is what a session without the script would.
package tv.zenmetor.smartlib.session.streaming;

import com.hippo.quickjs.android.JSObject;

public class StreamingSession extends AbstractSession {
    public StreamingSession(JSObject object) {
        super(object);
    }

    public StreamingSessionResult getURL(String url) {
        return null;
    }

    public void stopStreamingSession() {
    }

    public boolean isNanoCDNUsed() {
        return false;
    }

    public int getVideoMulticastStatus() {
        return 0;
    }

    public int getAudioMulticastStatus() {
        return 0;
    }

    public int getDataMulticastStatus() {
        return 0;
    }
}
