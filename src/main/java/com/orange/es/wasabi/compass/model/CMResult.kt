/*
 * Serializable message, properties and status, where each field has a default, so keys missing
 * from the input decode to that default.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class CMResult(val message: String = "",
                    val properties: Properties = Properties(),
                    val status: String = "") {
    companion object
}
