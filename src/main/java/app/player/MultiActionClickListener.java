/*
 * Click listener shared by three screens, chosen by kind: kind 0 puts the player's activity into
 * picture-in-picture mode, kind 1 dismisses a OneZoneTwoButtonsFragment, and any other kind
 * forwards a retry to the listener of a NoConnexionFragment. Each branch casts the fragment, so a
 * kind that does not match its fragment type throws ClassCastException.
 */
package app.player;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.channels.CommonUtilsKt;
import app.connexion.ConnexionScreen;
import app.eligibility2.OneZoneTwoButtonsFragment;
import app.noconnection.NoConnexionFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Fragment fragment;

    public MultiActionClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Fragment fragment2 = (BasePlayerFragment) fragment;
                Context activity = fragment2.getActivity();
                // A detached fragment has no activity, and a PackageManager that is null or
                // reports no picture-in-picture support leaves the screen as it is; in both cases
                // the click does nothing.
                if (activity != null) {
                    PackageManager packageManager = activity.getPackageManager();
                    if (packageManager != null && CommonUtilsKt.hasPictureInPicture(packageManager)) {
                        // Default parameters, with nothing set on the builder.
                        PictureInPictureParams build = new PictureInPictureParams.Builder().build();
                        Activity activity2 = fragment2.getActivity();
                        // The activity is fetched again and checked, since it can be null here as
                        // well.
                        if (activity2 != null) {
                            activity2.enterPictureInPictureMode(build);
                        }
                    }
                }
                return;
            case 1:
                OneZoneTwoButtonsFragment.Factory factory = OneZoneTwoButtonsFragment.factory;
                ((OneZoneTwoButtonsFragment) fragment).dismiss();
                return;
            default:
                // A null listener makes the retry click a no-op.
                ConnexionScreen connexionScreen = ((NoConnexionFragment) fragment).listener;
                if (connexionScreen != null) {
                    connexionScreen.onRetryClicked();
                    return;
                }
                return;
        }
    }
}
