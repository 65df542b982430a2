/*
 * Holds a serializable string-to-string dictionary, which is null unless set.
 */
package com.orange.es.wasabi.dcs.model

import kotlinx.serialization.Serializable

@Serializable
data class DMWording(
    var dictionary: Map<String, String>? = null
)
