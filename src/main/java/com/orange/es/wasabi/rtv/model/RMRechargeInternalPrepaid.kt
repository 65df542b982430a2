package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Maps the "response" key; constructing without arguments yields an empty RechargeInternalPrepaid.
 */
data class RMRechargeInternalPrepaid(
    @JsonField("response")
    val rechargeResult: RechargeInternalPrepaid = RechargeInternalPrepaid()
)
