package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * The default is an ArrayList, but it is exposed as a read-only List.
 */
data class RMGetSpecificVideoList(
    @JsonField("response")
    val videoList: List<SpecificVideo> = ArrayList(),
)
