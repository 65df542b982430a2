package app.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized type name is this string, so renaming the class keeps compatibility.
 */
@Serializable
@SerialName("com.orange.es.domain.model.tcs.profile.WamProfileConfigTypes")
data class ProfileTypes(
    val general: ProfileType?,
    val kids7: ProfileType?,
    val kids12: ProfileType?
)
