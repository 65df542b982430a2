package app.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized type name is this string, so renaming the class keeps compatibility.
 */
@Serializable
@SerialName("com.orange.es.domain.model.tcs.profile.WamProfileConfigTypes")
data class ProfileTypes(
    val general: WamProfileConfigType?,
    val kids7: WamProfileConfigType?,
    val kids12: WamProfileConfigType?
)
