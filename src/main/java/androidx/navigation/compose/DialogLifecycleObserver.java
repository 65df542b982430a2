/*
 * A lifecycle observer that forwards every state change to DialogHostKt.c, along with the owner
 * and the event. It adds the captured visibility flag, entry list and back stack entry, and has no
 * logic of its own.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class DialogLifecycleObserver implements LifecycleEventObserver {
    /**
     * This field is final, so a different visibility needs a new observer.
     */
    public final boolean visible;
    public final List entries;
    public final NavBackStackEntry backStackEntry;

    public DialogLifecycleObserver(NavBackStackEntry navBackStackEntry, List list, boolean z) {
        this.visible = z;
        this.entries = list;
        this.backStackEntry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        DialogHostKt.c(this.visible, this.entries, this.backStackEntry, lifecycleOwner, event);
    }
}
