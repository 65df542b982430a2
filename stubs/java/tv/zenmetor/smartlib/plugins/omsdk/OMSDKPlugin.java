// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: its Open
// Measurement (OM SDK) plugin, which the IAB's OM SDK would back; no registry serves that. It does nothing.
package tv.zenmetor.smartlib.plugins.omsdk;

import android.content.Context;

import tv.zenmetor.smartlib.engine.CoreEngine;

public class OMSDKPlugin {
    public OMSDKPlugin(Context context, CoreEngine engine) {
    }

    public void init() {
    }

    public void activate() {
    }

    public void release() {
    }
}
