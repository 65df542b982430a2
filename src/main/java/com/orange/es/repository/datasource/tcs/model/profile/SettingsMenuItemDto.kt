package com.orange.es.repository.datasource.tcs.model.profile

import json.JsonField

/**
 * Mapped through JsonField rather than kotlinx serialization; id and label may be null.
 */
data class SettingsMenuItemDto(
    @JsonField("id")
    val id: String?,
    @JsonField("label")
    val label: String?,
)
