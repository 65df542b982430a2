/*
 * Serializable record of a terminal category's name, external id and maximum terminal counts.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so fields absent from the input still decode.
 */
@Serializable
data class TerminalCategory(
        val externalId : String? = "",
        val maxTerminals : Int? = 0,
        val maxTerminalsOfNonOperator : Int? = 0,
        val name : String? = "",
        val responseElementType: String? = "TerminalCategory"
)
