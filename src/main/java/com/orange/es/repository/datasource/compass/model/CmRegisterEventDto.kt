/*
 * Wraps the JSON "response" object as a nullable result for Gson.
 */
package com.orange.es.repository.datasource.compass.model

import com.google.gson.annotations.SerializedName

data class CmRegisterEventDto(
    @field:SerializedName("response") val result: CmResultDto?,
)
