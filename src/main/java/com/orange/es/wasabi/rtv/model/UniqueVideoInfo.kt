/*
 * Describes one video's metadata, pricing, encodings and security settings as an immutable record
 * decoded from JSON.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so kotlinx.serialization accepts JSON missing any field; the
 * extrafields key mapping applies only to Gson.
 */
@Serializable
data class UniqueVideoInfo(
    val attachments: List<Attachment> = listOf(),
    val definition: String? = "",
    val discountId: String? = "",
    val encodings: List<Encoding> = listOf(),
    val externalId: String? = "",
    @field:SerializedName("extrafields") val extraFields: List<Extrafield> = listOf(),
    val isSecured: Boolean? = false,
    val pricingMatrixId: Long? = 0L,
    val removalDate: String? = "",
    val responseElementType: String? = "UniqueVideoInfo",
    val securityGroups: List<SecurityGroup> = listOf(),
    val simultaneousViewsLimit: String? = "",
    val status: Int? = 0,
)
