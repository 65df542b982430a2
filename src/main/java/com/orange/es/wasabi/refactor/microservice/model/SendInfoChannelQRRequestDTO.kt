/*
 * Holds a token, user and password, each a required non-null string.
 */
package com.orange.es.wasabi.refactor.microservice.model

data class SendInfoChannelQRRequestDTO(
    val token: String,
    val user: String,
    val password: String
)
