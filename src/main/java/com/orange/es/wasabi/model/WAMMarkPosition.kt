/*
 * Serializable pair of message and status strings, both empty by default.
 */
package com.orange.es.wasabi.model

import kotlinx.serialization.Serializable

@Serializable
data class WAMMarkPosition (val message: String = "", val status: String = "")
