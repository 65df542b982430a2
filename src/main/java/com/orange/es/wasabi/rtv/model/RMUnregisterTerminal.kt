/*
 * A kotlinx-serializable model with one boolean field, dummy, which defaults to true.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMUnregisterTerminal(
    val dummy: Boolean = true
)
