/*
 * Session id plus error code and message, each defaulting to empty.
 */
package com.orange.es.wasabi.sessionManager.model

data class OpenSessionManager(
    val id: String = "",
    val errorCode: String = "",
    val errorMessage: String = ""
)
