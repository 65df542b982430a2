/*
 * Holds one user package as a display name paired with its external id.
 */
package com.orange.es.wasabi.model

data class WAMUserPackage(
    val name: String,
    val externalId: String
)
