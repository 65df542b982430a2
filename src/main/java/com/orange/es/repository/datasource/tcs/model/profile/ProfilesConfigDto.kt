/*
 * Holds profile configuration decoded through kotlinx serialization; every field is nullable, and
 * the default property list may also contain null entries.
 */
package com.orange.es.repository.datasource.tcs.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfilesConfigDto(
    val service: String?,
    val profilesMaxNumber: Int?,
    val profilesImageRep: String?,
    val profilesImageIndex: String?,
    val configProfileTypes: String?,
    val defaultProfileProperties: List<ProfilePropertyDto?>?,
)
