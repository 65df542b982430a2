/*
 * Reads the device's analytics app-instance ID and its installation ID by suspending on the
 * matching Firebase tasks. Either call returns null instead of throwing when its task fails.
 */
package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.orange.es.repository.datasource.firebase.installation.DeviceIdentifierDataSource
import kotlinx.coroutines.tasks.await

class FirebaseDeviceIdentifierDataSource(
    private val firebaseInstallations: FirebaseInstallations,
    private val firebaseAnalytics: FirebaseAnalytics
) : DeviceIdentifierDataSource {

    /**
     * A failed lookup yields null, so callers must read null as an unavailable ID. Installation
     * IDs follow the same rule.
     */
    override suspend fun getAnalyticsId(): String? {
        return try {
            firebaseAnalytics.appInstanceId.await()
        } catch (e: Exception) {
            e.message
            null
        }
    }

    override suspend fun getInstallationId(): String? {
        return try {
            firebaseInstallations.id.await()
        } catch (e: Exception) {
            e.message
            null
        }
    }

}
