/*
 * Carries a count, source, view and element list, plus from and numElements values, mapped to JSON
 * by Gson.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, and each JSON key equals its property name.
 */
data class FilterItemDto(
    @SerializedName("count")
    val count: Int,

    @SerializedName("source")
    val source: String,

    @SerializedName("elements")
    val elements: List<SceneRowsDto.Row.Element>,

    @SerializedName("from")
    val from: Int,

    @SerializedName("numElements")
    val numElements: Int,

    @SerializedName("view")
    val view: String
)
