/*
 * Serializable message and status pair: missing keys decode as empty strings, while explicit JSON
 * nulls stay null.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMResult(
    val message: String? = "",
    val status: String? = ""
)
