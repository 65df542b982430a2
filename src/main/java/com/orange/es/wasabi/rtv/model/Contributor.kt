package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * A person of the cast or crew; role is the RightTV code, e.g. "DIR" or "ACT".
 */
@Serializable
data class Contributor(
    val id: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val role: String = ""
)
