package com.orange.es.wasabi.compass.model

import json.JsonField

/**
 * Field annotated for JSON key "response"; it defaults to an empty list.
 */
data class CMVideoRecommendationList(
        @field:JsonField("response")
        val videoRecommendationList: List<CMVideoRecommendation> = emptyList()
)
