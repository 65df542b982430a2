/*
 * Declares how analytics events, with optional parameters, and user properties are recorded.
 */
package com.orange.es.repository.datasource.firebase.analytics

import android.os.Bundle

interface AnalyticsDataSource {

    fun logEvent(eventName: String, eventParams: Bundle? = null)

    fun setUserProperty(propertyName: String, propertyValue: String)
}
