/*
 * Holds video recommendations, an empty list when none are given.
 */
package com.orange.es.wasabi.compass.model

data class CMGetVideoRecommendationList(val contents: List<CMVideoRecommendation> = emptyList())
