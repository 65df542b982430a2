package app.profiles

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so any key may be absent or null in the payload.
 */
@Serializable
data class WamProfilesConfig (
    val service:                String?,
    val profilesMaxNumber:      Int?,
    val profilesImageRep:       String?,
    val profilesImageIndex:     String?,
    val configProfileTypes:     String?,
    val defaultProfileProperties: List<ProfileProperty2>?
)
