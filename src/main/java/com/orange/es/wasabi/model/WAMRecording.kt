/*
 * Holds one recording's metadata as a Serializable data value. Optional series, episode, image and
 * timing details are nullable, and fields such as name, description and resume position stay
 * mutable. Two nested enums pair a sort key and a sort direction with lowercase string values.
 */
package com.orange.es.wasabi.model

import java.io.Serializable

/**
 * Because id and order default to 0, callers may omit them, and equals and copy cover every
 * constructor property, including the mutable ones.
 */
data class WAMRecording(
    val id: Long = 0,

    val externalProgramId: String,

    val externalChannelId: String,

    val channelId: String,

    var name: String,

    var description: String?,

    val startDate: Long,

    val endDate: Long,

    val prLevel: Int,

    val prName: String,

    val flags: Int,

    val status: Int,

    val programId: Long,

    var imageUrl: String?,

    var aspectRatio: Float?,

    var seriesTicketId: Long?,

    var seriesId: String?,

    var seriesName: String?,

    var seriesSeason: String?,

    var seriesNumberOfEpisodes: String?,

    var episodeId: String?,
    var resumePosition: Long,

    var episodeName: String?,

    var channelImageUrl: String?,

    var genres: String?,

    val windowEnd: Long?,

    val progress: Int?,
    /** The next-to-watch order of the recording (0 when it has none). */
    val order: Long = 0

) : Serializable {
    enum class OrderBy(val value: String = "") {
        DATE("date"),
        NAME("name")
    }

    enum class Order(val value: String = "") {
        ASC("asc"),
        DESC("desc")
    }
}
