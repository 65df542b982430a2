package com.orange.es.repository.datasource.tcs.model

import com.google.gson.annotations.SerializedName

/**
 * VAST URL template settings for a content provider.
 *
 * @property name            Template name.
 * @property vastQueryParams VAST query parameters.
 */
data class VastURLTemplateByProviderDto(
    @SerializedName("name") val name: String?,
    @SerializedName("vastQueryParams") val vastQueryParams: String?
)
