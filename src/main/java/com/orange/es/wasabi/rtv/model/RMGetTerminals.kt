/*
 * Holds a terminal list decoded by kotlinx.serialization; an absent key yields an empty list that
 * can be appended to.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMGetTerminals(
    val terminals: MutableList<RMTerminal> = ArrayList()
)
