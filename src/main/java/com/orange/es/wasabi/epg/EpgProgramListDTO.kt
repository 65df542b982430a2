package com.orange.es.wasabi.epg

import p6.b_2

/**
 * The list itself is the payload: the response body is a top-level JSON array of per-channel
 * items, with no wrapping object.
 */
class EpgProgramListDTO : kotlin.collections.ArrayList<EpgProgramListDTO.EpgProgramListDTOItem>() {
    /**
     * One channel's block of programs; the channel id is shared by every program in it.
     */
    data class EpgProgramListDTOItem(
        @b_2("channelExternalId")
        val channelExternalId: String,
        @b_2("programs")
        val programs: List<Program>,
        @b_2("responseElementType")
        val responseElementType: String
    ) {
        /**
         * Fields are non-null Kotlin types, so a missing or null JSON value can still arrive as
         * null when the parser fills them without calling this constructor.
         */
        data class Program(
            @b_2("attachments")
            val attachments: List<Attachment>,
            @b_2("description")
            val description: String,
            @b_2("endDate")
            val endDate: Long,
            @b_2("episodeId")
            val episodeId: String,
            @b_2("flags")
            val flags: Int,
            @b_2("genres")
            val genres: List<Genre>,
            @b_2("id")
            val id: Long,
            @b_2("name")
            val name: String,
            @b_2("prLevel")
            val prLevel: Int,
            @b_2("referenceProgramId")
            val referenceProgramId: String,
            @b_2("seriesName")
            val seriesName: String,
            @b_2("seriesSeason")
            val seriesSeason: String,
            @b_2("startDate")
            val startDate: Long
        ) {
            data class Attachment(
                @b_2("name")
                val name: String,
                @b_2("value")
                val value: String
            )

            data class Genre(
                @b_2("externalId")
                val externalId: String,
                @b_2("id")
                val id: Long,
                @b_2("name")
                val name: String
            )
        }
    }

    /**
     * These overrides only forward to the superclass, so behaviour is the same as a plain list.
     */
    override val size get() = super.size

    override fun contains(element: EpgProgramListDTOItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: EpgProgramListDTOItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EpgProgramListDTOItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: EpgProgramListDTOItem): Boolean {
        return super.remove(element)
    }
}
