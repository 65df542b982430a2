/*
 * Describes the shape of a JSON body whose "response" array lists terminal model entries, for Gson
 * to fill in by reflection. The outer class only wraps that list, and each nested entry carries
 * one model's fields.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class TerminalModelListDto(
        @field:SerializedName("response")
        val response: List<TerminalModelDto>
) {
    /**
     * Every property is nullable, so an entry missing a key still maps. availableDefinitions is
     * List<Any>, so its elements take whatever form Gson picks.
     */
    data class TerminalModelDto(
            @field:SerializedName("availableDefinitions")
            val availableDefinitions: List<Any>?,

            @field:SerializedName("categoryExternalId")
            val categoryExternalId: String?,

            @field:SerializedName("externalId")
            val externalId: String?,

            @field:SerializedName("highestDefinitionForVideo")
            val highestDefinitionForVideo: String?,

            @field:SerializedName("liveCasName")
            val liveCasName: String?,

            @field:SerializedName("liveVsName")
            val liveVsName: String?,

            @field:SerializedName("name")
            val name: String?,

            @field:SerializedName("responseElementType")
            val responseElementType: String?,

            @field:SerializedName("vodCasName")
            val vodCasName: String?,

            @field:SerializedName("vodCasNames")
            val vodCasNames: List<String>?,

            @field:SerializedName("vodVsName")
            val vodVsName: String?,

            @field:SerializedName("vodVsNames")
            val vodVsNames: List<String>?
    )
}
