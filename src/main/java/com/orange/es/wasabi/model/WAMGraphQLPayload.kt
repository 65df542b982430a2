package com.orange.es.wasabi.model

/**
 * Holds a GraphQL query and its variables as text; either one may be null.
 */
data class WAMGraphQLPayload(
    val query: String?,
    val variables: String?
)
