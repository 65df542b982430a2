/*
 * Customer contact data plus a nullable code and a message, marked java.io.Serializable.
 */
package com.orange.es.wasabi.model

import java.io.Serializable

data class WAMCustomerInfo(
        val msisdns: List<String>,
        val document: String,
        val emailContact: String,
        val code: Int?,
        val message: String
): Serializable
