/*
 * Holds decoded live program results from the JSON "response" key; empty when absent.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchLivePrograms(
    @SerialName(value = "response")
    val results: List<CMSearchLiveProgramResult> = listOf()
)
