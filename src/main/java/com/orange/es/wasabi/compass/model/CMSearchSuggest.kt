/*
 * Serializable wrapper whose JSON "response" array becomes suggestions, which default to an empty
 * list when the key is absent.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchSuggest(@SerialName("response") val suggestions: List<CMSuggest> = emptyList())
