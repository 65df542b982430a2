/*
 * Gson reads the server timestamp from the JSON key "response". The field has no default, so a
 * missing key can leave it null despite its non-null type.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMTimeServer(
    @SerializedName("response")
    val timeServer: TimeStampServer
)
