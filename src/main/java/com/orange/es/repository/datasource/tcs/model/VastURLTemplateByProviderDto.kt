package com.orange.es.repository.datasource.tcs.model

import json.JsonField

/**
 * VAST URL template settings for a content provider.
 *
 * @property name            Template name.
 * @property vastQueryParams VAST query parameters.
 */
data class VastURLTemplateByProviderDto(
    @JsonField("name") val name: String?,
    @JsonField("vastQueryParams") val vastQueryParams: String?
)
