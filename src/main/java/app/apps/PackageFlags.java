/*
 * Wraps a fixed raw flag value as PackageInfoFlags for PackageManager package-info queries.
 */
package app.apps;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.PackageInfoFlags getInfoFlags() {
        return PackageManager.PackageInfoFlags.of(1048576L);
    }
}
