/*
 * Gson reads a JSON object whose "response" array holds Unified entries. Each entry has text
 * fields, numeric ids, two boolean flags, and nested Attachment and Extrafield lists. Every
 * property has a default, so Kotlin code can build either class with no arguments.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * An empty-list default means callers can loop over response with no null check when the object is
 * built in Kotlin.
 */
data class RMUnifiedList(
    @SerializedName("response")
    val response: List<Unified> = emptyList(),
) {
    /**
     * Each SerializedName key matches its property name. Zero, false and empty values stand for
     * whatever the constructor was not given.
     */
    data class Unified(
        @SerializedName("attachments")
        val attachments: List<Attachment> = emptyList(),
        @SerializedName("description")
        val description: String = "",
        @SerializedName("externalId")
        val externalId: String = "",
        @SerializedName("extrafields")
        val extrafields: List<Extrafield> = emptyList(),
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("isBlockedBrowsing")
        val isBlockedBrowsing: Boolean = false,
        @SerializedName("isSecured")
        val isSecured: Boolean = false,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("parentId")
        val parentId: Int = 0,
        @SerializedName("responseElementType")
        val responseElementType: String = "",
        @SerializedName("securityGroups")
        val securityGroups: List<Any> = emptyList(),
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("template")
        val template: String = ""
    )
}
