/*
 * Wraps the recharge result that Gson reads from the JSON key "response".
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMRechargeInternalPrepaid(
    @SerializedName("response")
    val rechargeResult: RechargeInternalPrepaid = RechargeInternalPrepaid()
)
