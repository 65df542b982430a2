/*
 * Wraps the recharge options read from the JSON "response" field.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetRechargeOptionList(
    @SerializedName("response")
    val rechargeOptionList: List<RechargeOption> = emptyList(),
)
