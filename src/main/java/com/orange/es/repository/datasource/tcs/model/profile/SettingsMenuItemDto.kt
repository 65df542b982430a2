package com.orange.es.repository.datasource.tcs.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Mapped through SerializedName rather than kotlinx serialization; id and label may be null.
 */
data class SettingsMenuItemDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("label")
    val label: String?,
)
