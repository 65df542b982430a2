/*
 * Wraps a single Page read from the JSON "response" field.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetPage(
    @SerializedName("response")
    val page: Page = Page(),
)
