// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the engine
// task that hands one of the script's managers to a callback (CoreEngine.deliverSingleton).
package core;

import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback;

public class GetSingletonTask implements Runnable {
    private final CoreEngine engine;
    private final String name;
    private final CoreJSCallback callback;

    public GetSingletonTask(CoreEngine engine, String name, CoreJSCallback callback) {
        this.engine = engine;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void run() {
        CoreEngine.Companion.deliverSingleton(callback, engine, name);
    }
}
