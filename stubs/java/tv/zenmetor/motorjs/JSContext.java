// Stand-in for SmartLib's JavaScript engine (motorjs, QuickJS underneath), which is not in this tree and
// can't be had. No engine can be created: QuickJS.Builder.build throws, so CoreEngine never loads and
// SmartLib stays unavailable, as the app keeps it.
package tv.zenmetor.motorjs;

import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSUndefined;
import com.hippo.quickjs.android.JavaMethod;

public abstract class JSContext {
    public abstract void evaluate(String script, String fileName);

    public abstract JSObject getGlobalObject();

    public abstract JSObject createJSObject();

    public abstract JSFunction createJSFunction(Object instance, JavaMethod method);

    public abstract JSString createJSString(String value);

    public abstract JSNumber createJSNumber(int value);

    public abstract JSNumber createJSNumber(double value);

    public abstract JSBoolean createJSBoolean(boolean value);

    public abstract JSUndefined createJSUndefined();

    public abstract void close();
}
