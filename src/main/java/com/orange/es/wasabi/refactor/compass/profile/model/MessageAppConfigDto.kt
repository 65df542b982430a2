/*
 * Gson maps a JSON object with an optional "profiles" entry into these classes.
 */
package com.orange.es.wasabi.refactor.compass.profile.model

import com.google.gson.annotations.SerializedName

data class MessageAppConfigDto(
    @SerializedName("profiles") val profiles: ProfilesDto?
) {

    /**
     * Each field is nullable, so a key missing from the JSON leaves it null and readers need their
     * own fallback.
     */
    data class ProfilesDto(
        @SerializedName("images_external_id") val imagesExternalId: String?,
        @SerializedName("default_profile_name") val defaultProfileName: String?,
        @SerializedName("max_number_profiles") val maxNumberProfiles: Int?
    )

}
