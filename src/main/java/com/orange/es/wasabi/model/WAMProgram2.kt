/*
 * Holds one program entry and derives display values from its fields: the duration and HH:mm times
 * come from the start and end timestamps, feature switches come from bits of flags, and
 * getProgress gives a percentage for a given time. Each lazy value is computed once, on first
 * read, from fields declared with val.
 */
package com.orange.es.wasabi.model

import android.text.format.DateFormat
import androidx.room.Ignore

data class WAMProgram2(
    val id: String = "",
    val name: String = "",
    var description: String = "",
    val flags: Int = 0,
    val parentalLevel: Int = 0,
    val startDate: Long = 0,
    val endDate: Long = 0,
    val imageUrl: String = "",
    val externalChannelId: String = "",
    val episodeId: String = "",
    val genreEntityList: List<String> = emptyList(),
    val seriesSeason: String = "",
    var isRecordable: Boolean = false,
    var isCatchupEnabled: Boolean = false,
    var hasNotificationEnabled: Boolean = false,
    var hasRecordEnabled: Boolean = false,
    val genericId: Long? = null,
    var recordingId: Long? = null,
    var isFastForwardEnabled: Boolean = true,

    var IIDList: String? = null,
    var contentId: String? = null,
     var deferred: Boolean? = null,
    var u7dAssetId: String? = null

) {
    /**
     * Negative if endDate precedes startDate.
     */
    val duration: Long
        get() = endDate - startDate

    @delegate:Ignore
    val startTime: String by lazy { DateFormat.format("HH:mm", startDate).toString() }

    @delegate:Ignore
    val endTime: String by lazy { DateFormat.format("HH:mm", endDate).toString() }

    // Each property below tests a single bit of flags
    @delegate:Ignore
    val isPartOfSeries: Boolean by lazy { this.flags or 1 == this.flags }

    /**
     * Bit test: OR-ing 8 leaves flags unchanged only if that bit is set, so flags 12 gives true
     * and flags 3 gives false.
     */
    val isStartOverEnabled: Boolean by lazy { this.flags or 8 == this.flags }

    val isRecordableEnabled: Boolean by lazy { this.flags or 2 == this.flags }

    val isCatchup: Boolean by lazy { this.flags or 4 == this.flags }

    fun getProgress(currentTime: Long): Int = when {
        currentTime > endDate -> 100
        currentTime < startDate -> 0
        // Reached only when currentTime equals both dates, which avoids dividing by zero.
        endDate == startDate -> 99
        else -> ((100 * (currentTime - startDate)) / (endDate - startDate)).toInt()
    }

    companion object {
        const val INVALID_EXTERNAL_CHANNEL_ID = "-"
    }
}
