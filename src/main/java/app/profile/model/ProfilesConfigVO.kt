/*
 * Profile service configuration with limits, image references, type config and default properties,
 * all nullable.
 */
package app.profile.model

import java.util.ArrayList

data class ProfilesConfigVO(
    val service: String?,
    val profilesMaxNumber: Int?,
    val profilesImageRep: String?,
    val profilesImageIndex: String?,
    val configProfileTypes: String?,
    val defaultProfileProperties: ArrayList<ProfilePropertyVO>?
)
