/*
 * Gson maps a JSON reply whose "response" object holds message and status strings into these two
 * classes.
 */
package com.orange.es.wasabi.refactor.compass.profile.model

import com.google.gson.annotations.SerializedName

data class FrontEndAppsConfigDto(
    @SerializedName("response") val response: AppConfig
) {

    data class AppConfig(
        @SerializedName("message") val message: String,
        @SerializedName("status") val status: String
    )

}
