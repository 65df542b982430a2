/*
 * Holds one program's full details for a channel as an immutable value: times as Long values,
 * ratings, descriptions, identifiers, and nested attachments, series, extra fields and
 * contributors.
 */
package com.orange.es.wasabi.rtv.model

/**
 * The four lists default to empty, channelId to null and responseElementType to "ExtendedProgram";
 * every other parameter, including the nullable series, must be passed.
 */
data class ExtendedProgramOnChannel(
        val advisories: String,
        val prLevel: Int,
        val attachments: List<Attachment> = emptyList(),
        val endDate: Long,
        val startDate: Long,
        val contentId: String,
        val flags: Int,
        val description: String,
        val shortDescription: String,
        val episodeId: String,
        val seriesId: String,
        val responseElementType: String = "ExtendedProgram",
        val genres: List<Long> = emptyList(),
        val genre: Long,
        val definition: String,
        val id: Long,
        val channelId: String? = null,
        val prName: String,
        val referenceProgramId: String,
        val name: String,
        val series: Series?,
        val shortName: String,
        val extrafields: List<Extrafield> = emptyList(),
        val contributors: List<Contributor> = emptyList()
)
