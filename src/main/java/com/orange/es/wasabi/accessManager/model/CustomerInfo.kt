/*
 * Mirrors AMCustomerInfo without defaults, so both values must be passed.
 */
package com.orange.es.wasabi.accessManager.model

data class CustomerInfo(
    val customer: Customer?,
    val error: CustomerError?
)
