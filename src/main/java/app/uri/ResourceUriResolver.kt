/*
 * Turns an android.resource URI that names a resource by type and name into one that names it by
 * numeric id, and gives null for any other URI.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import app.options.ContextHolder

class ResourceUriResolver : DeviceInfoProvider {

    override fun resolve(value: Any, contextHolder: ContextHolder): Any? {
        val uri = value as Uri
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
            && !uri.authority.isNullOrBlank()
            && uri.pathSegments.size == 2
        ) {
            val packageName = uri.authority ?: ""
            val resources =
                contextHolder.context.packageManager.getResourcesForApplication(packageName)
            val resId =
                resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)
            // getIdentifier returns 0 when no such resource exists.
            if (resId == 0) throw IllegalStateException("Invalid android.resource URI: $uri")
            return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId".toUri()
        }
        return null
    }
}
