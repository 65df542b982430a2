/*
 * Has no annotations, so Gson matches JSON keys to these property names.
 */
package com.orange.es.wasabi.accessManager.model

data class Customer(
    val msisdns: List<String> = listOf(),
    val document: String? = null,
    val emailContact: String? = null
)
