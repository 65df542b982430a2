/*
 * Wraps one of three calls as a Runnable so it can be posted and run later; the id given at
 * construction decides both the call and the type the target is cast to.
 */
package com.npaw.youbora.lib6;

import app.player.LiveFragment;

import tv.zenmetor.smartlib.engine.player.PlayerAdapterHandler;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    // The task id selects which action is run on the target.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                Timer.tick((Timer) this.target);
                return;
            case 1:
                ((LiveFragment) this.target).showSwitchToLiveDialog(true);
                return;
            default:
                // Every id other than 0 and 1 lands here, so such a target must be a
                // PlayerAdapterHandler or the cast throws ClassCastException.
                PlayerAdapterHandler.dispatchFirstImage((PlayerAdapterHandler) this.target);
                return;
        }
    }
}
