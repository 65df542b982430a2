/*
 * Gson model in which the field annotation binds the "response" array to videoRecommendationList.
 */
package com.orange.es.wasabi.compass.model

import com.google.gson.annotations.SerializedName

data class CMVideoRecommendationList(
        @field:SerializedName("response")
        val videoRecommendationList: List<CMVideoRecommendation> = emptyList()
)
