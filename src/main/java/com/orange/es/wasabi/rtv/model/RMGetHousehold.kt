/*
 * Gson maps the "response" object onto a nullable household.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetHousehold(
        @SerializedName("response")
        val household: Household? = Household()
)
