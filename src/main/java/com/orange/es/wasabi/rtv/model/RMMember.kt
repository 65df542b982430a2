/*
 * Serializable member record whose id and PIN are both optional and default to null.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMMember(
    val id: Long? = null,
    val memberPin: String? = null
)
