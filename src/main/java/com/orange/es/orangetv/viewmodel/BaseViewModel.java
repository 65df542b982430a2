/*
 * Base for the view models. It keeps a map from a tag to a b_2 handle, so a subclass can start a
 * repeating task and later stop it by the same name.
 */
package com.orange.es.orangetv.viewmodel;

import android.arch.lifecycle.ViewModel;

import b.a.b.b_2;
import b.a.d.f;
import b.a.f_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Holds at most one handle per tag. Entries leave the map only through cancel.
     */
    private final HashMap<String, b_2> subscriptions = new HashMap<>();

    // Periodic task with delays in minutes; replaces any task already registered under the same tag
    public final void scheduleRepeating(String tag, f<? super Long> observer, int initialDelay, int periodDelay) {
        // Without this, put would overwrite the old handle while it stays undisposed.
        cancel(tag);
        subscriptions.put(tag, f_2.a(initialDelay, periodDelay, TimeUnit.MINUTES).b(b.a.i.a_2.b()).a(b.a.a.b.a_2.a()).c(observer));
    }

    public final void cancel(String key) {
        b_2 subscription = subscriptions.get(key);
        // An unknown key gives null, and only the no-op remove runs. A handle that is already
        // disposed is not disposed again, but it is still removed.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();

        subscriptions.remove(key);
    }

}
