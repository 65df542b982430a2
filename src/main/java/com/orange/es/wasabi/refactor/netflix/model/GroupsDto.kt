package com.orange.es.wasabi.refactor.netflix.model

import p6.b_2

/**
 * A missing "groups" key gives null, not an empty list.
 */
data class GroupsDto(
    @b_2("groups") val groups: List<ItemGroupDto>?,
)
