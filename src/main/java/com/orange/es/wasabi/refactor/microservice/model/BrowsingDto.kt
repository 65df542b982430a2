/*
 * Gson model for a browsing response that carries required title, description, type and image
 * text, optional paging counts, and optional rows or a flat element list reusing SceneRowsDto
 * types.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

data class BrowsingDto(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String,
    @SerializedName("offset") val offset: Int?,
    @SerializedName("numRows") val numRows: Int?,
    @SerializedName("rows") val rows: List<SceneRowsDto.Row>?,
    @SerializedName("view") val view: String?,
    @SerializedName("numElements") val numElements: Int?,
    @SerializedName("elements") val elements: List<SceneRowsDto.Row.Element>?
)
