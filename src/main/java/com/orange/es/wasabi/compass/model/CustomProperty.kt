/*
 * Serializable name/value property; absent fields default to empty strings, while nulls are kept.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomProperty(
    val name: String? = "",
    val value: String? = ""
)
