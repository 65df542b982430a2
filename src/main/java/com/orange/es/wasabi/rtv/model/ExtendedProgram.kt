/*
 * Holds one program's schedule, text, rating, genre and series data as an immutable value.
 * Equality and copy come from the data class.
 */
package com.orange.es.wasabi.rtv.model

/**
 * Only series is nullable, and every list field defaults to empty. responseElementType defaults to
 * "ExtendedProgram", so all other fields must be given when it is built.
 */
data class ExtendedProgram(

    val advisories: String,

    val prLevel: Int,

    val attachments: List<Attachment> = emptyList(),

    val endDate: Long,

    val startDate: Long,

    val year: String,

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

    val prName: String,

    val referenceProgramId: String,

    val name: String,

    val series: Series?,

    val shortName: String,

    val extrafields: List<Extrafield> = emptyList(),

    val contributors: List<Contributor> = emptyList(),

    val genreEntityList: List<Genre> = emptyList()
)
