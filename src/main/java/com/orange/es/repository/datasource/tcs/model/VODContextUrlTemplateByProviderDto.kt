package com.orange.es.repository.datasource.tcs.model

import com.google.gson.annotations.SerializedName

/**
 * VOD context URL template settings for a content provider.
 *
 * @property name            Template name.
 * @property contentProvider Name of the content provider.
 * @property vastQueryParams VAST query parameters.
 */
data class VODContextUrlTemplateByProviderDto(
    @SerializedName("name") val name: String?,
    @SerializedName("contentProvider") val contentProvider: String?,
    @SerializedName("vastQueryParams") val vastQueryParams: String?
)
