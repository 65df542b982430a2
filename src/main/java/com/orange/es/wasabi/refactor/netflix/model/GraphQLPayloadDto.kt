/*
 * Carries one GraphQL query string under the JSON key "query".
 */
package com.orange.es.wasabi.refactor.netflix.model

import com.google.gson.annotations.SerializedName

data class GraphQLPayloadDto(
    @SerializedName("query") val query: String?,
)
