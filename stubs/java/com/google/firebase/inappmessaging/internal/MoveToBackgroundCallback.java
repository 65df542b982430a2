// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had, in the
// package its caller imports it from: the app-state manager call made when the app goes to the background. It only runs
// against a loaded engine, which never exists here, so its script call is not known and it does nothing.
package com.google.firebase.inappmessaging.internal;

import com.hippo.quickjs.android.JSObject;

import tv.zenmetor.smartlib.engine.executor.CoreJSCallback;

public class MoveToBackgroundCallback implements CoreJSCallback {
    @Override
    public void run(JSObject jsObject) {
    }
}
