/*
 * Holds one scheduled program: its start and end times, parental rating, price, series and episode
 * details, and nested attachment and genre lists. ProgramListDTO collects these per channel.
 */
package com.orange.es.wasabi.rtv.model.dto

data class ProgramDTO(
        val advisories: String,
        val attachments: List<AttachmentDTO>,
        val description: String,
        val endDate: Long,
        val episodeId: String,
        val flags: Int,
        val genres: List<GenreDTO>,
        val id: Long,
        val name: String,
        val prLevel: Int,
        val prName: String,
        val price: Double,
        val referenceProgramId: String,
        val responseElementType: String,
        val seriesName: String,
        val seriesNumberOfEpisodes: String,
        val seriesSeason: String,
        val shortName: String,
        val startDate: Long
)
