/*
 * Holds profile settings decoded with kotlinx serialization; every field is nullable with a null
 * default, so absent keys decode without error.
 */
package app.profiles

import kotlinx.serialization.Serializable

@Serializable
data class WamProfilesConfig (
    val service:                String? = null,
    val profilesMaxNumber:      Int? = null,
    val profilesImageRep:       String? = null,
    val profilesImageIndex:     String? = null,
    val configProfileTypes:     String? = null,
    val defaultProfileProperties: List<WamProfileProperty>? = null
)
