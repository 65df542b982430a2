package tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.es.repository.datasource.firebase.analytics.AnalyticsDataSource

/**
 * The analytics data source over Firebase Analytics: events and user properties go to the
 * Firebase instance as they come.
 */
class FirebaseAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsDataSource {

    override fun logEvent(eventName: String, eventParams: Bundle?) {
        firebaseAnalytics.logEvent(eventName, eventParams)
    }

    override fun setUserProperty(propertyName: String, propertyValue: String) {
        firebaseAnalytics.setUserProperty(propertyName, propertyValue)
    }
}
