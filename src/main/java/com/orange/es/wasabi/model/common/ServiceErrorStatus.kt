/*
 * Carries the code, message and status of a service error, each null when not given.
 */
package com.orange.es.wasabi.model.common

data class ServiceErrorStatus(
    val code: String? = null,
    val message: String? = null,
    val status: String? = null
)
