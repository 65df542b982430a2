package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Household is nullable yet defaults to a new Household, so null appears only when set explicitly.
 */
data class RMGetHousehold(
        @JsonField("response")
        val household: Household? = Household()
)
