// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the options a
// streaming session is created with. They are kept, but without the engine they have no script object.
package tv.zenmetor.smartlib.session.streaming;

import com.hippo.quickjs.android.JSObject;

import java.util.HashMap;
import java.util.Map;

public class StreamingSessionOptions {
    private final Map<Integer, Object> options = new HashMap<>();

    public static StreamingSessionOptions create() {
        return new StreamingSessionOptions();
    }

    public StreamingSessionOptions option(int key, boolean value) {
        options.put(key, value);
        return this;
    }

    public StreamingSessionOptions option(int key, int value) {
        options.put(key, value);
        return this;
    }

    /** The options as a script object: there is none without the engine. */
    public JSObject getJSObject() {
        return null;
    }
}
