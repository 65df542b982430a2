package com.orange.es.repository.datasource.tcs.model

import json.JsonField

/**
 * VOD context URL template settings for a content provider.
 *
 * @property name            Template name.
 * @property contentProvider Name of the content provider.
 * @property vastQueryParams VAST query parameters.
 */
data class VODContextUrlTemplateByProviderDto(
    @JsonField("name") val name: String?,
    @JsonField("contentProvider") val contentProvider: String?,
    @JsonField("vastQueryParams") val vastQueryParams: String?
)
