package com.orange.es.wasabi.refactor.microservice.model

import p6.b_2

/**
 * All fields are nullable, so a payload missing any key still yields an instance with nulls.
 */
data class MetadataDto(
        @b_2("fullLength")
        val fullLength : Int?,
        @b_2("request")
        val request : String?,
        @b_2("timestamp")
        val timestamp : Long?,
        @b_2("name")
        val name : String?,
        @b_2("value")
        val value : String?
)
