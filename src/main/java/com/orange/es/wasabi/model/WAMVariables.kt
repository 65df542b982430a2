/*
 * Optional request variables; every field defaults to null, and tileLimit and limit are strings
 * here.
 */
package com.orange.es.wasabi.model

data class WAMVariables(
    val groupLimit: Int? = null,
    val tileLimit: String ? = null,
    val query: String ? = null,
    val limit: String ? = null,
    val voice: Boolean? = null,
    val deepLinks: List<String> ? = null
)
