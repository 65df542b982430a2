/*
 * Error body shared by both reply models; every field defaults to empty.
 */
package com.orange.es.wasabi.accessManager.model

data class CustomerError(
    val code: Int? = null,
    val message: String? = null,
    val description: String? = null,
    val infoURL: String? = null,
    val details: List<String> = listOf()
)
