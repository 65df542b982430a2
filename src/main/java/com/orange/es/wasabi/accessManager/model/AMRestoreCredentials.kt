/*
 * Gson model of the RestoreCredentials reply: a code, a message, and an error that defaults to
 * empty.
 */
package com.orange.es.wasabi.accessManager.model

import com.google.gson.annotations.SerializedName

data class AMRestoreCredentials(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: CustomerError? = CustomerError()
)
