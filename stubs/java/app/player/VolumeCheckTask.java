// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had (called by its
// renamed name): the app-state monitor's task that reports the device volume to the script. Without the
// engine there is no one to report to, so it does nothing.
package app.player;

import tv.zenmetor.smartlib.engine.manager.NetworkStateReceiver;

public class VolumeCheckTask implements Runnable {
    public VolumeCheckTask(NetworkStateReceiver monitor, int kind) {
    }

    @Override
    public void run() {
    }
}
