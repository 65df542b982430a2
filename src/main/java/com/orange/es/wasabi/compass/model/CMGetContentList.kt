/*
 * Holds content availability entries, empty by default; Gson reads them from the JSON key
 * response, while kotlinx serialization ignores that annotation and uses contents.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class CMGetContentList(@SerializedName("response") val contents: List<ContentAvailability> = emptyList())
