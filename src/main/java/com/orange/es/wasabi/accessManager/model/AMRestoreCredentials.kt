package com.orange.es.wasabi.accessManager.model

import p6.b_2

/**
 * Code and message default to null, while error defaults to an empty CustomerError.
 */
data class AMRestoreCredentials(
    @b_2("code")
    val code: Int? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("error")
    val error: CustomerError? = CustomerError()
)
