// Stand-in for SmartLib's engine callback type, which is not in this tree: a block run against a
// SmartLib script object. Without the engine (see tv.zenmetor.motorjs.QuickJS) none is ever run.
package tv.zenmetor.smartlib.engine.executor;

import com.hippo.quickjs.android.JSObject;

public interface CoreJSCallback {
    void run(JSObject jsObject);
}
