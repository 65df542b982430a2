/*
 * Pairs a product id with its business model name; either may be null.
 */
package com.orange.es.wasabi.refactor.superAggregator.model

import com.google.gson.annotations.SerializedName

data class ProductDto(
    @SerializedName("businessModelName")
    val businessModelName: String?,
    @SerializedName("id")
    val id: String?
)
