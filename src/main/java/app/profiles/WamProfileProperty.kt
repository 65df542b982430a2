/*
 * Serializable name and value pair for a profile property; either part may be null.
 */
package app.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.orange.es.domain.model.tcs.profile.WamProfileProperty")
data class WamProfileProperty(
    val name: String?,
    val value: String?
)
