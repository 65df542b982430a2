/*
 * Gson fills errorInfo from the JSON key "response", which holds the error code, message and
 * status.
 */
package com.orange.es.wasabi.model.common

import com.google.gson.annotations.SerializedName

data class ServiceError(
    @field:SerializedName("response")
    val errorInfo: ServiceErrorStatus = ServiceErrorStatus()
)
