/*
 * Holds the JSON "groups" array of item groups; null when missing.
 */
package com.orange.es.wasabi.refactor.netflix.model

import com.google.gson.annotations.SerializedName

data class GroupsDto(
    @SerializedName("groups") val groups: List<ItemGroupDto>?,
)
