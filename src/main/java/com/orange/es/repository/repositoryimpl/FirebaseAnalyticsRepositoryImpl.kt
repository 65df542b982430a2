/*
 * Forwards analytics user properties and events to AnalyticsDataSource unchanged, letting callers
 * depend on AnalyticsTracker instead of the data source. A null eventParams is passed through as
 * it is.
 */
package com.orange.es.repository.repositoryimpl

import android.os.Bundle

import com.orange.es.repository.datasource.firebase.analytics.AnalyticsDataSource

import app.api2.AnalyticsTracker

class FirebaseAnalyticsRepositoryImpl(
    private val analyticsDataSource: AnalyticsDataSource
) : AnalyticsTracker {
    override fun setUserProperty(propertyName: String, propertyValue: String) {
        analyticsDataSource.setUserProperty(propertyName, propertyValue)
    }

    override fun logEvent(eventName: String, eventParams: Bundle?) {
        analyticsDataSource.logEvent(eventName, eventParams)
    }

}
