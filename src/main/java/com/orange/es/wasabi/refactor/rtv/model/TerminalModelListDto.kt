package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

data class TerminalModelListDto(
        @field:JsonField("response")
        val response: List<TerminalModelDto>
) {
    /**
     * Every field is nullable, so a terminal entry missing any key still maps instead of failing.
     * Callers must null-check each one before use.
     */
    data class TerminalModelDto(
            @field:JsonField("availableDefinitions")
            val availableDefinitions: List<Any>?,

            @field:JsonField("categoryExternalId")
            val categoryExternalId: String?,

            @field:JsonField("externalId")
            val externalId: String?,

            @field:JsonField("highestDefinitionForVideo")
            val highestDefinitionForVideo: String?,

            @field:JsonField("liveCasName")
            val liveCasName: String?,

            @field:JsonField("liveVsName")
            val liveVsName: String?,

            @field:JsonField("name")
            val name: String?,

            @field:JsonField("responseElementType")
            val responseElementType: String?,

            @field:JsonField("vodCasName")
            val vodCasName: String?,

            @field:JsonField("vodCasNames")
            val vodCasNames: List<String>?,

            @field:JsonField("vodVsName")
            val vodVsName: String?,

            @field:JsonField("vodVsNames")
            val vodVsNames: List<String>?
    )
}
