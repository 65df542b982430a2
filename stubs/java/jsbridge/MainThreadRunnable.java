// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the app-state
// monitor's set-up step run on the main thread. Without the engine it does nothing.
package jsbridge;

import tv.zenmetor.smartlib.engine.manager.NetworkStateReceiver;

public class MainThreadRunnable implements Runnable {
    public MainThreadRunnable(NetworkStateReceiver monitor) {
    }

    @Override
    public void run() {
    }
}
