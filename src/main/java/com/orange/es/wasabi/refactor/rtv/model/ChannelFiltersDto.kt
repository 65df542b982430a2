package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

data class ChannelFiltersDto (
    val actions:List<Filter>,
    val filters:List<Filter>,
    val type:String
) {
    /**
     * category accepts either the "category" or "action" key, so one type serves both lists.
     */
    data class Filter(
        @JsonField("category", alternate = ["action"])
        val category: String,
        @JsonField("label")
        val label: String
    )
}
