// Stand-in for SmartLib's JavaScript engine (motorjs, QuickJS underneath), which is not in this tree and
// can't be had. No engine can be created: QuickJS.Builder.build throws, so CoreEngine never loads and
// SmartLib stays unavailable, as the app keeps it.
package tv.zenmetor.motorjs;

import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;

import java.util.Map;

public final class QuickJSUtils {
    private QuickJSUtils() {
    }

    public static JSObject create(JSContext context, String constructorName) {
        throw QuickJS.notAvailable();
    }

    public static JSValue toJS(JSContext context, Object value) {
        throw QuickJS.notAvailable();
    }

    public static Map<String, Object> toMap(JSContext context, JSValue value) {
        throw QuickJS.notAvailable();
    }

    public static void executePendingJobs(JSContext context) {
        throw QuickJS.notAvailable();
    }
}
