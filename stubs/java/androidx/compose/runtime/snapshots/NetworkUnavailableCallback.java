// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had, under the
// renamed name its caller uses: the app-state manager call made when the network goes down. It only runs
// against a loaded engine, which never exists here, so its script call is not known and it does nothing.
package androidx.compose.runtime.snapshots;

import com.hippo.quickjs.android.JSObject;

import tv.zenmetor.smartlib.engine.executor.CoreJSCallback;

public class NetworkUnavailableCallback implements CoreJSCallback {
    @Override
    public void run(JSObject jsObject) {
    }
}
