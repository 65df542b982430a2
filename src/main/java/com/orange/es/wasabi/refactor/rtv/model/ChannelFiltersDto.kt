/*
 * Describes a typed set of channel actions and filters, each a category and label pair.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class ChannelFiltersDto (
    val actions:List<Filter>,
    val filters:List<Filter>,
    val type:String
) {
    /**
     * Gson fills category from either a "category" or an "action" key.
     */
    data class Filter(
        @SerializedName("category", alternate = ["action"])
        val category: String,
        @SerializedName("label")
        val label: String
    )
}
