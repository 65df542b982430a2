/*
 * Declares an empty type that kotlinx can serialize; as a plain class, its equality is by
 * identity.
 */
package com.orange.es.wasabi.compass.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class Properties(
)
