// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the engine task
// that registers an attached SIMID controller with the script. Without the engine there is nothing to do.
package io;

import tv.zenmetor.smartlib.ad.simid.SimidControllerAdapter;

public class SimidControllerRegistration implements Runnable {
    public SimidControllerRegistration(SimidControllerManager manager, SimidControllerAdapter adapter, Object simidController, String videoId) {
    }

    @Override
    public void run() {
    }
}
