package com.orange.es.wasabi.model.common

import p6.JsonField

/**
 * The "response" JSON field maps to errorInfo; when it is absent, an all-null ServiceErrorStatus
 * is used.
 */
data class ServiceError(
    @field:JsonField("response")
    val errorInfo: ServiceErrorStatus = ServiceErrorStatus()
)
