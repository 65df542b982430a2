package com.orange.es.wasabi.accessManager.model

import p6.b_2

/**
 * Both fields default to empty objects rather than null when absent from the payload.
 */
data class AMCustomerInfo(
    @b_2("customer")
    val customer: Customer? = Customer(),
    @b_2("error")
    val error: CustomerError? = CustomerError()
)
