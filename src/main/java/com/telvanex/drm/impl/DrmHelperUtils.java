package com.telvanex.drm.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers of the DRM agents: the application context, permissions, asset copy, paths and times.
 */
final class DrmHelperUtils {

    private static Context context;
    private static int httpTimeoutInSec = 30;

    private DrmHelperUtils() {
    }

    static void throwVOException(VOStatusCode status) throws VOException {
        throw new VOException(status);
    }

    static Context getContext() {
        return context;
    }

    static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    static void setHttpTimeoutInSec(int seconds) {
        httpTimeoutInSec = seconds;
    }

    static boolean useAndroidXDependencies() {
        return true;
    }

    /** Times in rights objects are UTC, as yyyy-MM-dd'T'HH:mm:ss'Z'; null when unreadable. */
    static Date getTimeFromString(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    static void checkPermissions() throws VOException {
        checkPermissions(context, false);
    }

    /** The agents need network access; a missing permission is reported as such. */
    static void checkPermissions(Context ctx, boolean checkNetworkState) throws VOException {
        if (ctx == null) {
            throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED);
        }
        if (ctx.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                || (checkNetworkState && ctx.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                        != PackageManager.PERMISSION_GRANTED)) {
            throw new VOException(VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION);
        }
    }

    /** Copies an asset into the files folder (or the given folder) unless it is already there. */
    static void moveAssetFileInApplicationFolder(Context ctx, String assetName, String folder) throws VOException {
        File target = new File(folder != null ? folder : ctx.getFilesDir().getAbsolutePath(), assetName);
        if (target.exists()) {
            return;
        }
        try (InputStream in = ctx.getAssets().open(assetName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            throw new VOException(VOStatusCode.ERROR_FILE_ACCESS, e.getMessage());
        }
    }

    /** A file: URI becomes a plain path; other paths are kept. */
    static String getLocalPath(DrmAgent agent, String path) {
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /** The agents keep no content cache on the Java side. */
    static void deleteContentCache(DrmAgent agent) {
    }
}
