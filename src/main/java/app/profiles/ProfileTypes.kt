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
) {
    /**
     * The configuration of a profile type as the profile service names it ("general", "kids_7",
     * "kids_12"); any other type has none.
     */
    operator fun get(type: String?): ProfileType? = when (type) {
        "general" -> general
        "kids_7" -> kids7
        "kids_12" -> kids12
        else -> null
    }
}
