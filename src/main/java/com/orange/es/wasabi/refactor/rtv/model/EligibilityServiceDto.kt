/*
 * Gson-mapped record of one service's eligibility; every field is nullable, so a missing JSON key
 * leaves it null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class EligibilityServiceDto(
    @SerializedName("serviceName")
    val serviceName: String?,
    @SerializedName("catalogName")
    val catalogName: String?,
    @SerializedName("eligibility")
    val eligibility: Boolean?,
    @SerializedName("status")
    val status: String?
)
