package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

/**
 * Both fields are nullable, so a reply without code or status still maps.
 */
data class UpdatePinDto(
        @field:JsonField("code")
        val code: String?,

        @field:JsonField("status")
        val status: String?
)
