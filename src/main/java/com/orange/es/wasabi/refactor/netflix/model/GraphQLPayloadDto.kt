package com.orange.es.wasabi.refactor.netflix.model

import p6.b_2

/**
 * The "query" text is held as a nullable String and passed on unchanged.
 */
data class GraphQLPayloadDto(
    @b_2("query") val query: String?,
)
