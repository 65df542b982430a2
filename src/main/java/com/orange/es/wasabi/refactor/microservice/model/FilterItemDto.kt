package com.orange.es.wasabi.refactor.microservice.model

import json.JsonField

/**
 * One page of filtered elements; from and numElements describe the window, count is a separate
 * field.
 */
data class FilterItemDto(
    @JsonField("count")
    val count: Int,

    @JsonField("source")
    val source: String,

    @JsonField("elements")
    val elements: List<SceneRowsDto.Row.Element>,

    @JsonField("from")
    val from: Int,

    @JsonField("numElements")
    val numElements: Int,

    @JsonField("view")
    val view: String
)
