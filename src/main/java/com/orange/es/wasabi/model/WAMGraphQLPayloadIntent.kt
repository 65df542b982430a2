/*
 * Carries an optional GraphQL query string and its variables, both null by default.
 */
package com.orange.es.wasabi.model

data class WAMGraphQLPayloadIntent(
    val query: String? = null,
    val variables: WAMVariablesIntent? = null
)
