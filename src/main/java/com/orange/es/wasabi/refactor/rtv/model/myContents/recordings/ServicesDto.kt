package com.orange.es.wasabi.refactor.rtv.model.myContents.recordings

import com.google.gson.annotations.SerializedName

/**
 * DTO for ServicesList
 *
 * @property servicesList list of services
 */
data class ServicesDto(
        @SerializedName("response")
        val servicesList: List<Service>?
)
