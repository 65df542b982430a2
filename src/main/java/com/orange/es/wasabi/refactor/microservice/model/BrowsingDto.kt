package com.orange.es.wasabi.refactor.microservice.model

import p6.JsonField

/**
 * Either rows or elements may be filled, each with its own count and offset; type, title,
 * description and image are always required.
 */
data class BrowsingDto(
    @JsonField("type") val type: String,
    @JsonField("title") val title: String,
    @JsonField("description") val description: String,
    @JsonField("image") val image: String,
    @JsonField("offset") val offset: Int?,
    @JsonField("numRows") val numRows: Int?,
    @JsonField("rows") val rows: List<SceneRowsDto.Row>?,
    @JsonField("view") val view: String?,
    @JsonField("numElements") val numElements: Int?,
    @JsonField("elements") val elements: List<SceneRowsDto.Row.Element>?
)
