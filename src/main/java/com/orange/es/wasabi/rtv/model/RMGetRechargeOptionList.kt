package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Maps "response" to rechargeOptionList, empty when the field is absent.
 */
data class RMGetRechargeOptionList(
    @JsonField("response")
    val rechargeOptionList: List<RechargeOption> = emptyList(),
)
