/*
 * Gson maps the JSON "response" object into a nested message and status pair.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class BasicResultDto (
        @SerializedName("response")
        val result:ResultDto
){
    data class ResultDto (val message:String, val status:String)
}
