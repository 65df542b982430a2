/*
 * Gson model of the GetCustomerInfo reply; an explicit JSON null overrides either empty default.
 */
package com.orange.es.wasabi.accessManager.model

import com.google.gson.annotations.SerializedName

data class AMCustomerInfo(
    @SerializedName("customer")
    val customer: Customer? = Customer(),
    @SerializedName("error")
    val error: CustomerError? = CustomerError()
)
