package com.orange.es.repository.datasource.tcs.model.api

import json.JsonField

/**
 * Settings for one endpoint. All fields are nullable, so any value the payload omits stays null.
 */
data class APIModelDto(

    @field:JsonField("url")
    val url: String?,
    @field:JsonField("contentType")
    val contentType: String?,
    @field:JsonField("timeout")
    val timeout: Long?,
    @field:JsonField("dataType")
    val dataType: String?,
    @field:JsonField("headers")
    val headers: String?,
    @field:JsonField("redundancy")
    val redundancy: Boolean?
)
