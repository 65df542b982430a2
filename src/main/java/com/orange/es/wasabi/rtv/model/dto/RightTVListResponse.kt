/*
 * Base for responses whose "response" key holds a list, which defaults to empty.
 */
package com.orange.es.wasabi.rtv.model.dto

import com.google.gson.annotations.SerializedName

abstract class RightTVListResponse<T> {
    @SerializedName("response")
    val response: List<T> = emptyList()
}
