/*
 * Gson maps a JSON object with keys "general", "kids_7" and "kids_12", each read into its own
 * nullable ProfileConfigTypeDto.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class ProfileConfigTypesDto(
    @SerializedName("general") val general: ProfileConfigTypeDto?,
    @SerializedName("kids_7") val kids7: ProfileConfigTypeDto?,
    @SerializedName("kids_12") val kids12: ProfileConfigTypeDto?
)
