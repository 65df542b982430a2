/*
 * Holds a nullable name and value pair that kotlinx.serialization can encode and decode.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(val name: String? = "", val value: String? = "")
