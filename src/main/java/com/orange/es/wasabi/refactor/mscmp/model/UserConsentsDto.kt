/*
 * Gson maps a user's consent JSON into nested types: purpose ids with enabled flags, a tcfcs
 * string, and lists of enabled and disabled vendor ids.
 */
package com.orange.es.wasabi.refactor.mscmp.model

import com.google.gson.annotations.SerializedName

data class UserConsentsDto(
    @SerializedName("consents")
    val consents: Consents?
) {
    data class Consents(
        @SerializedName("purposes")
        val purposes: List<Purpose>?,
        @SerializedName("tcfcs")
        val tcfcs: String?,
        @SerializedName("vendors")
        val vendors: Vendors?
    ) {
        /**
         * The enabled flag is a nullable Boolean, so a purpose without the flag reads as null, not
         * false.
         */
        data class Purpose(
            @SerializedName("enabled")
            val enabled: Boolean?,
            @SerializedName("id")
            val id: String?
        )

        data class Vendors(
            @SerializedName("disabled")
            val disabled: List<String>?,
            @SerializedName("enabled")
            val enabled: List<String>?
        )
    }
}
