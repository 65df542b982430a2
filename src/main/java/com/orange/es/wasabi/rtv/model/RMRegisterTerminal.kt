/*
 * Serializable terminal registration payload whose only field, dummy, defaults to true.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMRegisterTerminal(
    val dummy: Boolean = true
)
