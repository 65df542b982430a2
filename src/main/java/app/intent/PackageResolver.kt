/*
 * Turns a package key into a device package name, using the third-party schemes of the profile
 * returned by the business logic.
 */
package app.intent

import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile
import app.usecase2.execute

public class PackageResolver(val businessLogic: GetCachedTcsAction) {
    public suspend fun resolveDevicePackage(packageKey: String): String {
        val profile: UserProfile? = businessLogic.execute(Unit)

        val parts = packageKey.split(delimiters = *charArrayOf('/'), limit = 2)

        // For "abc/x/y", a scheme whose default name starts with "abc" gives its device name plus
        // "/x/y". With no profile or no match, only "/x/y" remains.
        return "${profile?.thirdPartySchemes?.firstOrNull {
            it.defaultPackageName?.startsWith(parts[0]) == true
        }?.devicePackageName.orEmpty()}${parts.getOrNull(1)?.let { "/$it" }.orEmpty()}"
    }
}
