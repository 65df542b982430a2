// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the registry of
// SIMID controller adapters the script loads. No adapter class is registered here, so no SIMID controller
// is ever attached.
package io;

import com.hippo.quickjs.android.JSValue;

import java.util.Collections;
import java.util.Map;

import tv.zenmetor.motorjs.JSContext;

public class SimidControllerManager {
    private final JSContext jsContext;

    public SimidControllerManager(JSContext jsContext) {
        this.jsContext = jsContext;
    }

    public JSContext getJsContext() {
        return jsContext;
    }

    public Map<String, Class<?>> getAdapterClasses() {
        return Collections.emptyMap();
    }

    /** loadSimidControllerAdapters, as the script calls it. */
    public JSValue a() {
        return jsContext.createJSUndefined();
    }
}
