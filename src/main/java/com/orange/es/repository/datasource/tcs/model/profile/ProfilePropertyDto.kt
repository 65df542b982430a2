/*
 * Holds one profile property as a nullable name and value pair for kotlinx serialization.
 */
package com.orange.es.repository.datasource.tcs.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePropertyDto(
        val name: String?,
        val value: String?
)
