/*
 * Mirrors AMRestoreCredentials without defaults, so all three values must be passed.
 */
package com.orange.es.wasabi.accessManager.model

data class RestoreInfo(
    val code: Int?,
    val message: String?,
    val error: CustomerError?
)
