/*
 * Converts DownloadState to and from its stored integer for Room.
 */
package com.orange.es.wasabi.database

import androidx.room.TypeConverter

class DownloadStateConverter {
    @TypeConverter
    fun fromDownloadState(state: DownloadState): Int = state.value

    @TypeConverter
    fun toDownloadState(value: Int): DownloadState = when (value) {
        0 -> DownloadState.TO_DOWNLOAD
        1 -> DownloadState.DOWNLOADING
        2 -> DownloadState.PAUSE
        3 -> DownloadState.COMPLETE
        4 -> DownloadState.UNAVAILABLE
        5 -> DownloadState.ERROR
        6 -> DownloadState.PREPARING
        else -> DownloadState.ERROR
    }
}
