/*
 * Converts RMProgram records into WAMProgram display models by copying fields one to one. It also
 * joins genre names into a single string and defaults missing start and end dates to zero.
 * parseList maps a whole list through the constructor and keeps the input order. The HH:mm strings
 * are formatted lazily from the epoch-millisecond dates on first read.
 */
package com.orange.es.wasabi.model

import android.text.format.DateFormat
import androidx.room.Ignore
import com.orange.es.wasabi.rtv.model.RMProgram

class WAMProgram {

    var advisories: String?
    var prLevel: Int?
    var image: String?
    var endDate: Long = 0
    var seriesName: String?
    var seriesNumberOfEpisodes: String?
    var prName: String
    var externalChannelId: String?
    var referenceProgramId: String?
    var flags: Int? = 0
    var programDescription: String?
    var seriesSeason: String?
    var episodeID: String?
    var price: Double?
    var genres: String?
    var name: String
    var id: Long?
    var shortName: String? = null
    var startDate: Long
    /**
     * Room skips the delegate field. The text is formatted once on first read, so later changes to
     * startDate are not reflected.
     */
    @delegate:Ignore
    val startTime: String by lazy { DateFormat.format("HH:mm", startDate).toString() }
    @delegate:Ignore
    val endTime: String by lazy { DateFormat.format("HH:mm", endDate).toString() }
    var recordingId: Long? = null
    var isCatchupEnabled = false
    var isStartOverEnabled = false
    var isRecordable = false
    var isVisuallyImpaired = false
    var isHearingImpaired = false
    var isPartOfSeries = false

    constructor(program: RMProgram) {
        advisories = program.advisories
        prLevel = program.prLevel
        image = program.cover
        // A null end date becomes 0, which formats as the epoch instant in local time.
        endDate = program.endDate ?: 0
        seriesName = program.seriesName
        seriesNumberOfEpisodes = program.seriesNumberOfEpisodes
        prName = program.prName
        referenceProgramId = program.referenceProgramId
        flags = program.flags
        programDescription = program.description
        seriesSeason = program.seriesSeason
        episodeID = program.episodeId
        price = program.price
        // Null genre names become empty, so genres named Drama and null give "Drama, ".
        genres = program.genres.joinToString(", ") { it.name.orEmpty() }
        name = program.name
        id = program.id
        shortName = program.shortName
        startDate = program.startDate ?: 0
        externalChannelId = program.channelExternalID
    }

    companion object {
        fun parseList(programList: List<RMProgram>): List<WAMProgram> {
            val arrayOfPrograms = mutableListOf<WAMProgram>()
            for (p in programList) {
                // Each input yields one output in the same order, and an empty input returns an
                // empty list.
                arrayOfPrograms.add(WAMProgram(p))
            }
            return arrayOfPrograms
        }
    }
}
