package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * Holds one config per profile kind under the keys "general", "kids_7" and "kids_12"; any of them
 * may be null.
 */
data class ProfileConfigTypesDto(
    @JsonField("general") val general: ProfileConfigTypeDto?,
    @JsonField("kids_7") val kids7: ProfileConfigTypeDto?,
    @JsonField("kids_12") val kids12: ProfileConfigTypeDto?
)
