package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Every property here and in Unified has a default, so both classes can be built with no
 * arguments.
 */
data class RMUnifiedList(
    @JsonField("response")
    val response: List<Unified> = emptyList(),
) {
    /**
     * Each JsonField key matches its property name. Zero, false and empty values stand for
     * whatever the constructor was not given.
     */
    data class Unified(
        @JsonField("attachments")
        val attachments: List<Attachment> = emptyList(),
        @JsonField("description")
        val description: String = "",
        @JsonField("externalId")
        val externalId: String = "",
        @JsonField("extrafields")
        val extrafields: List<Extrafield> = emptyList(),
        @JsonField("id")
        val id: Int = 0,
        @JsonField("isBlockedBrowsing")
        val isBlockedBrowsing: Boolean = false,
        @JsonField("isSecured")
        val isSecured: Boolean = false,
        @JsonField("name")
        val name: String = "",
        @JsonField("parentId")
        val parentId: Int = 0,
        @JsonField("responseElementType")
        val responseElementType: String = "",
        @JsonField("securityGroups")
        val securityGroups: List<Any> = emptyList(),
        @JsonField("status")
        val status: Int = 0,
        @JsonField("template")
        val template: String = ""
    )
}
