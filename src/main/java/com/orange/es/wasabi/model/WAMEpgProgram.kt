/*
 * Describes one scheduled guide programme. Its capability flags are decoded from one bit mask, and
 * its start and end times are formatted as hour:minute text once each, on first use. It also
 * reports how far playback has got at a given instant.
 */
package com.orange.es.wasabi.model

import android.text.format.DateFormat
import androidx.room.Ignore

data class WAMEpgProgram(
    val programId: String = "",
    var name: String = "",
    var description: String = "",
    val flags: Int = 0,
    val prLevel: Int = 0,
    val endDate: Long = 0L,
    val startDate: Long = System.currentTimeMillis(),
    var imageURL: String = "",
    var genericId: Long? = null,
    var recordingId: Long? = null
) {
    /**
     * A flag is set when OR-ing its bit leaves flags unchanged, so flags 5 means part of a series
     * and catch-up enabled.
     */
    val isPartOfSeries = flags or 1 == flags
    val isRecordable = flags or 2 == flags
    val isCatchupEnabled = flags or 4 == flags
    val isStartOverEnabled = flags or 8 == flags
    val isVisuallyImpaired = flags or 16 == flags
    val isHearingImpaired = flags or 32 == flags

    @delegate:Ignore
    val initTime: String by lazy { DateFormat.format("HH:mm", startDate).toString() }

    @delegate:Ignore
    val endTime: String by lazy { DateFormat.format("HH:mm", endDate).toString() }

    /**
     * Gives the elapsed percentage, clamped to 0 before start and 100 after end; start 1000, end
     * 3000, now 2000 gives 50. A zero-length programme yields 99.
     */
    fun getProgress(currentTime: Long): Int {
        if (currentTime > endDate) {
            return 100
        }

        if (currentTime < startDate) {
            return 0
        }

        val diff = endDate - startDate
        if (diff == 0L) {
            return 99
        }
        val diffEcoulee = currentTime - startDate
        return ((diffEcoulee * 100L) / diff).toInt()
    }
}
