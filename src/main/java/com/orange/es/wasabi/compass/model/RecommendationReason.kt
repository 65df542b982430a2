/*
 * Groups engine and service strings with a numeric template code; every field defaults to empty or
 * zero.
 */
package com.orange.es.wasabi.compass.model

import androidx.annotation.Keep

@Keep
data class RecommendationReason(
    val type: String = "",
    val engineInfo: String = "",
    val engineLabel: String = "",
    val engineType: String = "",
    val serviceId: String = "",
    val reasonTemplateCode: Long = 0
){

}
