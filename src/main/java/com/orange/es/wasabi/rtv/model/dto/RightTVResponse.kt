/*
 * Base for responses with one nullable "response" payload, which outside code can read but not
 * set.
 */
package com.orange.es.wasabi.rtv.model.dto

import com.google.gson.annotations.SerializedName

abstract class RightTVResponse<T> {
    @SerializedName("response")
    var response: T? = null
        private set
}
