/*
 * Models a program-list JSON array for Gson. The top-level array becomes this ArrayList, each
 * element is one channel with its programs, and each program carries attachments and genres.
 */
package com.orange.es.wasabi.epg

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson read a top-level JSON array straight
 * into this class through its no-argument constructor.
 */
class EpgProgramListDTO : kotlin.collections.ArrayList<EpgProgramListDTO.EpgProgramListDTOItem>() {
    /**
     * Gson fills these properties by reflection, so a key missing from the JSON leaves the
     * property null despite its non-null type.
     */
    data class EpgProgramListDTOItem(
        @SerializedName("channelExternalId")
        val channelExternalId: String,
        @SerializedName("programs")
        val programs: List<Program>,
        @SerializedName("responseElementType")
        val responseElementType: String
    ) {
        /**
         * transform keeps referenceProgramId as the program id and this numeric id as a separate
         * generic id.
         */
        data class Program(
            @SerializedName("attachments")
            val attachments: List<Attachment>,
            @SerializedName("description")
            val description: String,
            @SerializedName("endDate")
            val endDate: Long,
            @SerializedName("episodeId")
            val episodeId: String,
            @SerializedName("flags")
            val flags: Int,
            @SerializedName("genres")
            val genres: List<Genre>,
            @SerializedName("id")
            val id: Long,
            @SerializedName("name")
            val name: String,
            @SerializedName("prLevel")
            val prLevel: Int,
            @SerializedName("referenceProgramId")
            val referenceProgramId: String,
            @SerializedName("seriesName")
            val seriesName: String,
            @SerializedName("seriesSeason")
            val seriesSeason: String,
            @SerializedName("startDate")
            val startDate: Long
        ) {
            /**
             * transform finds the main image by matching name against a configured attachment name
             * and then reads value.
             */
            data class Attachment(
                @SerializedName("name")
                val name: String,
                @SerializedName("value")
                val value: String
            )

            data class Genre(
                @SerializedName("externalId")
                val externalId: String,
                @SerializedName("id")
                val id: Long,
                @SerializedName("name")
                val name: String
            )
        }
    }

    /**
     * This and the four overrides below only forward to ArrayList and leave its behaviour
     * unchanged.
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
