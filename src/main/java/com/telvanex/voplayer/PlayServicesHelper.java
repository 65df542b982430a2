/*
 * Wraps two Google Play services calls. One checks whether the services are usable on the device;
 * the other starts a background thread that runs ProviderInstaller.installIfNeeded once. A static
 * flag, set after the first start, stops later calls from starting another thread. The install
 * thread reports nothing back, and its failures are either dropped or printed.
 */
package com.telvanex.voplayer;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

abstract class PlayServicesHelper {
    private static boolean initialized = false;

    // True when the availability check returns 0, 2 or 18.
    public static boolean isPlayServicesAvailable(Context ctx) {
        // A null context reports unavailable, and so does a NoClassDefFoundError when the Play
        // services classes can't be loaded.
        if (ctx == null) {
            return false;
        }
        try {
            int ret = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            // Results 0 (success), 2 (update required) and 18 (updating) are reported as available;
            // every other result counts as unavailable.
            if (ret == 0 || ret == 2 || ret == 18) {
                return true;
            }
            return false;
        } catch (NoClassDefFoundError error) {
            return false;
        }
    }

    public static void startProviderInstall(Context ctx) {
        // A null context leaves the flag false, so a later call with a context can still start the
        // install.
        if (!initialized && ctx != null) {
            new ProviderInstallThread(ctx).start();
            initialized = true;
        }
    }

    public static class ProviderInstallThread extends Thread {
        private Context context;

        public ProviderInstallThread(Context ctx) {
            this.context = ctx;
        }

        @Override
        public void run() {
            System.currentTimeMillis();
            // Repairable and not-available failures are ignored silently; other errors only print
            // a stack trace.
            try {
                ProviderInstaller.installIfNeeded(this.context);
            } catch (GooglePlayServicesRepairableException e2) {
            } catch (GooglePlayServicesNotAvailableException e) {
            } catch (NoClassDefFoundError ex) {
                ex.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            System.currentTimeMillis();
        }
    }
}
