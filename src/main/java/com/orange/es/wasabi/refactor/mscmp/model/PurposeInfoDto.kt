/*
 * Gson reads a purpose's description and details into separate wrapper objects, each holding only
 * the Spanish text under its es key.
 */
package com.orange.es.wasabi.refactor.mscmp.model

import com.google.gson.annotations.SerializedName

data class PurposeInfoDto(
    @SerializedName("description")
    val description: Description?,
    @SerializedName("details")
    val details: Details?
) {

    data class Description(
        @SerializedName("es")
        val es: String?
    )

    data class Details(
        @SerializedName("es")
        val es: String?
    )
}
