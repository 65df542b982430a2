/*
 * Groups a nullable Netflix response, GraphQL payload, wait, expiry and command value.
 */
package com.orange.es.wasabi.refactor.netflix.model

data class DetDto(
    val netflixDetDto: NetflixDetDto?,
    val graphQLPayloadDto: GraphQLPayloadDto?,
    val minRefreshWait: Int?,
    val expireAt: Long?,
    val queryCommand: String?,
)
