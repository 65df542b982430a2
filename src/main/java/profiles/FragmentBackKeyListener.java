/*
 * Dialog key listener that acts on Back only when it is released. If the fragment's dialog is
 * showing, it dismisses the dialog and consumes the key. It also finishes the activity when the
 * view model holds no selected profile.
 */
package profiles;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class FragmentBackKeyListener implements DialogInterface.OnKeyListener {
    public final ProfileSelectionFragment fragment;

    public FragmentBackKeyListener(ProfileSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ProfileSelectionFragment.Companion companion = ProfileSelectionFragment.Companion;
        ProfileSelectionFragment profileSelectionFragment = fragment;
        // Only handle the back key on release.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        Dialog dialog = profileSelectionFragment.getDialog();
        // true is returned only when a showing dialog was dismissed; otherwise the key is reported
        // as unhandled.
        if (dialog != null && dialog.isShowing()) {
            profileSelectionFragment.dismiss();
            // With no selected profile in the view model's current state, finishAffinity closes
            // this activity and the ones below it in the task that share its affinity.
            if (profileSelectionFragment.getViewModel().getStateFlow().getValue().getProfileSelected() == null) {
                profileSelectionFragment.requireActivity().finishAffinity();
            }
            return true;
        }
        return false;
    }
}
