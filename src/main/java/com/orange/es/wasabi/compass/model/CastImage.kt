/*
 * Serializable name/value pair; missing fields decode as empty strings, explicit nulls stay null.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class CastImage(
    val name: String? = "",
    val value: String? = ""
)
