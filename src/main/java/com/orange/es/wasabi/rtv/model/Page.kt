/*
 * Holds one page record for Gson to map from JSON, with its attachments, extra fields and security
 * groups kept as lists.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and fields absent
 * from the JSON keep these defaults.
 */
data class Page(
        val attachments: List<Attachment> = listOf(),
        val code: String? = "",
        val description: String? = "",
        val externalId: String? = "",
        @field:SerializedName("extrafields")
        val extraFields: List<Extrafield> = listOf(),
        val id: Long? = 0,
        val isBlockedBrowsing: Boolean? = false,
        val isSecured: Boolean? = false,
        val message: String? = "",
        val name: String? = "",
        val parentId: Int? = 0,
        val responseElementType: String? = "Page",
        val securityGroups: List<SecurityGroup> = listOf(),
        val status: Any? = null,
        val template: String? = ""
)
