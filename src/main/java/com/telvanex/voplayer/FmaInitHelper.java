/*
 * Starts and stops the player's analytics manager. init copies the player's init parameters into a
 * new VOFmaParameters and passes them to VOFmaManager.init along with an FmaInitListener. The
 * caller's listener is kept in a static field. The nested listener reports the manager's
 * asynchronous outcome to that field as MODULE_FMA with SUCCESS or ERROR_NOT_INITIALIZED. init and
 * terminate are synchronized on the class, so they never run at the same time.
 */
package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.VOFmaParameters;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

/*package private*/ abstract class FmaInitHelper
{

    /**
     * One listener is shared by all calls, and each init replaces it. FmaInitListener reads it
     * only when the manager reports back, so the listener stored most recently gets the result.
     */
    private static VOPlayer.VOPlayerInitListener initListener = null;

    public static VOPlayer.VOPlayerInitListener getInitListener() {
        return initListener;
    }

    synchronized public static void terminate() {
        try {
            VOFmaManager.terminate();
        }
        catch (Exception e) {
            // Termination errors are ignored.
        }
    }

    /**
     * A null parameters or listener fails with ERROR_BAD_ARGUMENTS before anything is stored. Any
     * exception while copying fields or calling the manager becomes ERROR_NOT_INITIALIZED,
     * including a null context or null FMA parameters.
     */
    synchronized public static void init(final VOPlayer.VOPlayerInitParameters parameters, final VOPlayer.VOPlayerInitListener listener) throws VOException {
        if (parameters == null || listener == null) {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        } else {
            try {
                // The listener is stored before the manager is called, so the callback can find it
                // even if the manager reports back during init itself.
                initListener = listener;
                final Context context = parameters.mApplicationContext;
                final String packageName = context.getPackageName();
                final VOFmaParameters fmaParams = new VOFmaParameters();
                fmaParams.mApplicationContext = context;
                fmaParams.mConfigurationUrl = parameters.mFmaParameters.mConfigurationUrl;
                fmaParams.mApplicationName = parameters.mApplicationName;
                fmaParams.mApplicationVersion = parameters.mApplicationVersion;
                fmaParams.mDeviceCategory = parameters.mDeviceCategory;
                fmaParams.mDeviceID = parameters.mDeviceID;
                fmaParams.mPlayerId = parameters.mPlayerId;
                fmaParams.mSerialNumber = parameters.mSerialNumber;
                fmaParams.mTerminalId = parameters.mTerminalId;
                fmaParams.mFirmwareVersion = parameters.mFirmwareVersion;
                VOFmaManager.init(fmaParams, new FmaInitListener());
            }
            catch (Exception e) {
                throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED);
            }
        }
    }

    public static class FmaInitListener implements VOFmaManager.VOFmaManagerInitListener
    {

        /**
         * The constructor is private, so only code in FmaInitHelper can create this listener.
         */
        private FmaInitListener() {

        }

        @Override
        public void onInitCompleted() {
            if (getInitListener() != null) {
                getInitListener().onInitStatus(VOPlayer.ModuleId.MODULE_FMA, VOStatusCode.SUCCESS);
            }
        }

        @Override
        public void onInitFailed() {
            if (getInitListener() != null) {
                getInitListener().onInitStatus(VOPlayer.ModuleId.MODULE_FMA, VOStatusCode.ERROR_NOT_INITIALIZED);
            }
        }

    }

}
