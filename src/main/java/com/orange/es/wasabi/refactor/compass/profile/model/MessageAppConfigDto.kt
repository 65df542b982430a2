package com.orange.es.wasabi.refactor.compass.profile.model

import json.JsonField

/**
 * Every field here is nullable, so a payload missing "profiles" or any limit still parses.
 */
data class MessageAppConfigDto(
    @JsonField("profiles") val profiles: ProfilesDto?
) {

    data class ProfilesDto(
        @JsonField("images_external_id") val imagesExternalId: String?,
        @JsonField("default_profile_name") val defaultProfileName: String?,
        @JsonField("max_number_profiles") val maxNumberProfiles: Int?
    )

}
