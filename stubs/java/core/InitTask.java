// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the engine
// task that loads the script engine (CoreEngine.initEngine), which throws here as no engine can be created.
package core;

import android.content.Context;

import tv.zenmetor.smartlib.engine.CoreEngine;

public class InitTask implements Runnable {
    private final CoreEngine engine;
    private final Context context;
    private final long loadingStartTime;

    public InitTask(CoreEngine engine, Context context, long loadingStartTime) {
        this.engine = engine;
        this.context = context;
        this.loadingStartTime = loadingStartTime;
    }

    @Override
    public void run() {
        CoreEngine.Companion.initEngine(engine, context, loadingStartTime);
    }
}
