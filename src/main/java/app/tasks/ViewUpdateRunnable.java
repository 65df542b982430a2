/*
 * Runnable that picks its call by mode. Mode 0 sends the String argument through
 * SimidControllerAdapter.dispatchMessageSent for the target, and any other mode binds the
 * BindingModel argument to the target View via ViewBinder.bind.
 */
package app.tasks;

import android.view.View;

import io.didomi.sdk.BindingModel;
import io.didomi.sdk.ViewBinder;

import tv.zenmetor.smartlib.ad.simid.SimidControllerAdapter;

public final class ViewUpdateRunnable implements Runnable {
    public final Object target;
    public final int mode;
    public final Object argument;

    public ViewUpdateRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Mismatched types throw ClassCastException.
        switch (this.mode) {
            case 0:
                SimidControllerAdapter.dispatchMessageSent((SimidControllerAdapter) this.target, (String) this.argument);
                return;
            default:
                ViewBinder.bind((View) this.target, (BindingModel) this.argument);
                return;
        }
    }
}
