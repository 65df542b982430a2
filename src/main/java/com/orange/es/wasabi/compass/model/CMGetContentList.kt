package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable
import json.JsonField

/**
 * The list defaults to empty, so a missing "response" key gives no contents.
 */
@Serializable
data class CMGetContentList(@JsonField("response") val contents: List<ContentAvailability> = emptyList())
