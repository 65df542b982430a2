/*
 * Runnable that dispatches on kind: kind 0 calls onTapped on a BasePlayerFragment, and any other
 * kind casts the fragment to lc_2 and passes it to lc_2.k.
 */
package app.player;

import androidx.fragment.app.Fragment;

import io.didomi.sdk.lc_2;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;

    public final Fragment fragment;

    public DeferredActionRunnable(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((BasePlayerFragment) this.fragment).onTapped();
                return;
            default:
                lc_2.k((lc_2) this.fragment);
                return;
        }
    }
}
