package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * Wraps the "response" object, whose message and status are non-null.
 */
data class BasicResultDto (
        @JsonField("response")
        val result:ResultDto
){
    data class ResultDto (val message:String, val status:String)
}
