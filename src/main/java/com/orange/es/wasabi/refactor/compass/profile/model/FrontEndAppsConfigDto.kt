package com.orange.es.wasabi.refactor.compass.profile.model

import json.JsonField

data class FrontEndAppsConfigDto(
    @JsonField("response") val response: AppConfig
) {

    /**
     * Same "response" envelope as the other profile DTOs; message and status are required, not
     * nullable.
     */
    data class AppConfig(
        @JsonField("message") val message: String,
        @JsonField("status") val status: String
    )

}
