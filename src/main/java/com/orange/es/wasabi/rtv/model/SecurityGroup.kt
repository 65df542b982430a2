/*
 * Serializable security group record; every field defaults to null when absent.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class SecurityGroup(
    val externalId: String? = null,
    val responseElementType: String? = null,
    val type: String? = null
)
