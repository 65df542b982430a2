/*
 * When the watched animation ends, finishes the activity hosting the drawer fragment;
 * requireActivity throws if the fragment is no longer attached at that moment.
 */
package sidedrawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class DrawerHideListener extends AnimatorListenerAdapter {
    public final SideDrawerFragment drawerFragment;

    public DrawerHideListener(SideDrawerFragment fragment) {
        super();
        this.drawerFragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.drawerFragment.requireActivity().finish();
    }
}
