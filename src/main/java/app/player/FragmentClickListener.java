/*
 * Click listener that dispatches on kind: kind 0 calls onControlsVisibilityChanged(false) on a
 * LiveFragment, and any other kind casts the fragment to nl_2 and passes it with the clicked view
 * to nl_2.h.
 */
package app.player;

import android.view.View;

import androidx.fragment.app.Fragment;

import io.didomi.sdk.nl_2;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;

    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                LiveFragment.Companion companion = LiveFragment.Companion;
                ((LiveFragment) fragment).onControlsVisibilityChanged(false);
                return;
            default:
                nl_2.h((nl_2) fragment, view);
                return;
        }
    }
}
