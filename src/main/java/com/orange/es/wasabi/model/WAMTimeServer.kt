/*
 * Carries a single timestamp value, which is 0 when it is not supplied.
 */
package com.orange.es.wasabi.model

data class WAMTimeServer (

        val timestamp: Long = 0L

)
