/*
 * Holds a license server's name and URL, each nullable, as a kotlinx-serializable value.
 */
package com.orange.es.repository.datasource.tcs.model.player

import kotlinx.serialization.Serializable

@Serializable
data class LicenseServerDto(
        val name: String?,
        val url: String?
)
