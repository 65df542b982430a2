/*
 * Holds a time window; endDate is startDate plus the duration, e.g. 1000 + 500 = 1500.
 */
package com.orange.es.wasabi.rtv

class RequestInterval(val startDate: Long, durationFromStartMillis: Long) {
    val endDate: Long = startDate + durationFromStartMillis
}
