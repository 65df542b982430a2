/*
 * Builds the ordered list of apps that can be launched on a TV. run asks PackageManager for
 * installed applications and keeps those with a non-empty label and a leanback launch intent, then
 * drops this app's own package and a fixed exclusion list. syncUserOrder gives each entry a
 * position, taken from the order stored in AppsRepository, or from the configured default app list
 * when nothing is stored or the read fails. sortAndRenumber then sorts the entries, rewrites their
 * positions as consecutive numbers from zero, and replaces the stored order with the result.
 * Positions are changed in place on the shared WAMAppInfo objects, so syncing must happen before
 * sorting.
 */
package app.apps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMAppInfo
import com.orange.es.wasabi.repository.AppsRepository

class ChannelsLoader(
    private val context: Context,
    private val repository: AppsRepository,
) : SuspendUseCase<List<WAMAppInfo>, ChannelsLoader.Params> {


    data class Params(
        val includeIcons: Boolean,
    ) {
        // Text and hash also cover the fixed excludeSystemApps and withUserOrder flags
        override fun hashCode(): Int =
            (true.hashCode() * 31 + true.hashCode()) * 31 + includeIcons.hashCode()

        override fun toString(): String =
            "Params(excludeSystemApps=true, withUserOrder=true, includeIcons=$includeIcons)"
    }

    companion object {
        /**
         * Packages that are never returned, in addition to this app's own package.
         */
        private val excludedPackages = listOf(
            "com.orange.es.conf",
            "com.android.traceur",
        )

        /**
         * Sets each app's position to its index in wamConfig.defaultAndroidApps. Packages not in
         * that list get the list size, so with three defaults an unknown app gets 3 and sorts
         * after all of them.
         */
        private fun applyDefaultOrder(list: List<WAMAppInfo>) {
            list.forEach { appInfo ->
                val index = with(WasABI.wamConfig.defaultAndroidApps.indexOf(appInfo.packageName)) {
                    if (this == -1) {
                        WasABI.wamConfig.defaultAndroidApps.size
                    } else {
                        this
                    }
                }
                appInfo.position = index
            }
        }
    }

    override suspend fun run(params: Params): Result2<List<WAMAppInfo>> {
        val (includeIcons) = params

        // Discover installed packages
        val packageManager: PackageManager = context.packageManager
        val packages = packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA
        )

        val installedPackages = packages.mapNotNull { packageInfo ->
            val appName = packageManager.getApplicationLabel(packageInfo).takeUnless { it.isEmpty() }
                ?: return@mapNotNull null
            // Apps without a leanback launch intent are dropped. The intent is also reused to
            // fetch the banner, falling back to the activity icon.
            val intentTV = packageManager.getLeanbackLaunchIntentForPackage(packageInfo.packageName)
                ?: return@mapNotNull null

            val icon: Drawable? = if (includeIcons) {
                packageManager.getActivityBanner(intentTV)
                    ?: packageManager.getActivityIcon(intentTV)
            } else null

            WAMAppInfo(
                icon = icon,
                label = appName.toString(),
                packageName = packageInfo.packageName,
                systemApp = try {
                    // On API 33 and above the flags come from PackageFlags, below that
                    // MATCH_SYSTEM_ONLY is used. A lookup that throws NameNotFoundException marks
                    // the app as non-system.
                    val systemPackageInfo = if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(packageInfo.packageName, PackageFlags.getInfoFlags())
                    } else {
                        packageManager.getPackageInfo(packageInfo.packageName, PackageManager.MATCH_SYSTEM_ONLY)
                    }
                    (systemPackageInfo.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) == 0).not()
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            )
        }

        // Filter out excluded
        val filteredPackages = installedPackages
            .filterNot { it.packageName == context.packageName }
            .filterNot { it.packageName in excludedPackages }


        // Sync packages with user order
        syncUserOrder(filteredPackages)

        // Sort and renumber
        val sortedAndNumbered = sortAndRenumber(filteredPackages, persist = true)

        return Result2.Success(value = sortedAndNumbered)
    }

    private suspend fun syncUserOrder(
        apps: List<WAMAppInfo>,
    ) {
        when (val result = repository.getApps()) {
            is Result2.Success -> {
                val storedApps = result.value
                if (storedApps.isEmpty()) {
                    applyDefaultOrder(apps)
                } else {
                    // Apps not found in storage get apps.size - 1, for example 4 when there are
                    // five apps. This puts them at the end or ties them with a stored app there,
                    // and renumbering later separates the tie.
                    apps.forEach { app ->
                        // Exist in storage, get its position
                        val appDetails = storedApps.find { it.packageName == app.packageName }
                        // New or old application
                        app.position = appDetails?.position ?: apps.size - 1
                    }
                }
            }
            is Result2.Failure -> {
                // No custom order or failed to retrieve
                applyDefaultOrder(apps)
            }
        }
    }

    private suspend fun sortAndRenumber(list: List<WAMAppInfo>, persist: Boolean): List<WAMAppInfo> {
        return if (list.isEmpty()) {
            list
        } else {
            // For example, sorted positions 3, 3, 7 become 0, 1, 2. The first is forced to 0, and
            // each later one that is not exactly one above its predecessor is reset to predecessor
            // plus one, so the result always runs from 0 to size - 1.
            val sortedList = list.sortedWith(PositionComparator())
            sortedList[0].position = 0
            for (i in 0 until list.size - 1) {
                if ((sortedList[i + 1].position - sortedList[i].position) != 1) {
                    sortedList[i + 1].position = sortedList[i].position + 1
                }
            }
            if (persist) replaceStored(sortedList)
            sortedList
        }
    }

    /**
     * Clearing before inserting removes stored entries for apps that are no longer installed or
     * are now excluded.
     */
    private suspend fun replaceStored(list: List<WAMAppInfo>) {
        //Clear stored user apps ordering
        repository.clearApps()
        //Insert new user apps ordering
        repository.insertAllApps(list)
    }
}
