/*
 * Handles the Boolean result of an activity-result request made for the dialog. True opens an
 * image-capture activity, and false makes the dialog request camera permission.
 */
package loginqr;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

public final class CameraResultCallback implements ActivityResultCallback {
    public final LoginQrDialog dialog;

    public CameraResultCallback(LoginQrDialog loginQrDialog) {
        this.dialog = loginQrDialog;
    }

    @Override
    public final void onActivityResult(Object result) {
        boolean booleanValue = ((Boolean) result).booleanValue();
        LoginQrDialog loginQrDialog = this.dialog;
        if (booleanValue) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // resolveActivity returns null when no app handles IMAGE_CAPTURE. Starting the intent
            // in that case would throw ActivityNotFoundException, so the result is simply dropped
            // instead.
            if (intent.resolveActivity(loginQrDialog.requireContext().getPackageManager()) != null) {
                loginQrDialog.startActivity(intent);
                return;
            }
            return;
        }
        loginQrDialog.requestCameraPermission();
    }
}
