/*
 * Holds a channel's name and two identifiers, any of which may be null.
 */
package com.orange.es.wasabi.compass.model

import androidx.annotation.Keep

@Keep
data class ProfileChannel(
    val name: String?,
    val externalId: String?,
    val id : String?
)
