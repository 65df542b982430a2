/*
 * Groups six optional fields, each null by default, so an instance can be built by named arguments
 * from any subset of them.
 */
package com.orange.es.wasabi.model

data class WAMNetflixRecorule(
        val api: String? = null,
        val partnerId: String? = null,
        val query: String? = null,
        val variables: WAMVariables? = null,
        val graphQLPayload: WAMGraphQLPayload? = null,
        val queryCommand: String? = null
)
