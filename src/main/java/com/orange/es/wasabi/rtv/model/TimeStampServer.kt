/*
 * Wraps a single Long timestamp that defaults to zero when omitted.
 */
package com.orange.es.wasabi.rtv.model

data class TimeStampServer(
        val timestamp : Long = 0
)
