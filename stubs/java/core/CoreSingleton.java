// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the script's
// "smartlib" object as CoreEngine reads and fills it. It only exists once the engine has loaded, which
// never happens here (see tv.zenmetor.motorjs.QuickJS).
package core;

import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;

public class CoreSingleton {
    private final JSObject object;

    public CoreSingleton(JSObject object) {
        this.object = object;
    }

    public JSObject getProperty(String name) {
        return object.getProperty(name).cast(JSObject.class);
    }

    public JSObject getObject(String name) {
        return getProperty(name);
    }

    public void setProperty(String name, JSValue value) {
        object.setProperty(name, value);
    }

    public void callFunction(String name, JSValue argument) {
        object.getProperty(name).cast(JSFunction.class).invoke(object, new JSValue[]{argument});
    }
}
