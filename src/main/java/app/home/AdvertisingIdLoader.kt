/*
 * Reads the device advertising id and stores it in Defaults.title, or stores null when the user
 * limits ad tracking or any step throws. When Google Play services reports SUCCESS for the
 * required version code, its identifier client is used; otherwise the Huawei HMS client answers
 * both the tracking check and the id lookup.
 */
package app.home

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import app.result2.Defaults

suspend fun loadAdvertisingId(activity: MainActivity) {
    val advertisingId = try {
        val playAvailability = GoogleApiAvailabilityLight.getInstance()
        val playServiceAvailable = playAvailability.isGooglePlayServicesAvailable(
            activity,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        ) == ConnectionResult.SUCCESS

        // Without Google Play services the Huawei (HMS) client provides the id
        val trackingAllowed = if (playServiceAvailable) {
            !com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(activity).isLimitAdTrackingEnabled
        } else {
            !AdvertisingIdClient.getAdvertisingIdInfo(activity).isLimitAdTrackingEnabled
        }

        // If ad tracking is limited the result is null, so no id is stored even when the provider
        // could return one.
        if (!trackingAllowed) {
            null
        } else if (playAvailability.isGooglePlayServicesAvailable(
                activity,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) == ConnectionResult.SUCCESS
        ) {
            com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(activity).id
        } else {
            AdvertisingIdClient.getAdvertisingIdInfo(activity).id
        }
    } catch (e: Exception) {
        // Any failure, such as a missing provider or a lookup error, still overwrites
        // Defaults.title with null.
        null
    }

    Defaults.title = advertisingId
}
