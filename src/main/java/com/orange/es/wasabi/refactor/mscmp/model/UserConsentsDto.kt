package com.orange.es.wasabi.refactor.mscmp.model

import json.JsonField

/**
 * Each level is nullable, so a missing "consents", "purposes" or "vendors" key yields null rather
 * than failing; callers check each step.
 */
data class UserConsentsDto(
    @JsonField("consents")
    val consents: Consents?
) {
    data class Consents(
        @JsonField("purposes")
        val purposes: List<Purpose>?,
        @JsonField("tcfcs")
        val tcfcs: String?,
        @JsonField("vendors")
        val vendors: Vendors?
    ) {
        /**
         * Enabled is a nullable Boolean, so an absent flag is distinct from false.
         */
        data class Purpose(
            @JsonField("enabled")
            val enabled: Boolean?,
            @JsonField("id")
            val id: String?
        )

        data class Vendors(
            @JsonField("disabled")
            val disabled: List<String>?,
            @JsonField("enabled")
            val enabled: List<String>?
        )
    }
}
