/*
 * Holds one program episode's display and metadata fields, with prLevel stored under the Room
 * column parental_level; Room does not persist the @Ignore fields.
 */
package com.orange.es.wasabi.model

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.orange.es.wasabi.model.common.EpisodeModel

/**
 * imageAR defaults to 1.7. The broadcast rows, recording and notification flag start empty, so
 * callers must fill them in after loading.
 */
data class WAMProgramBroadcast(

    override var image: String = "",
    override var name: String = "",

    @ColumnInfo(name = "parental_level") var prLevel: Int = 0,
    override var description: String = "",
    var seasonNumber: String = "",
    var episodeNumber: String = "",
    var flags: Int? = 0,
    var seriesName: String? = "",
    var genres: String? = "",

    @Ignore
    override val imageAR: Float = 1.7f,

    @Ignore
    var broadcast: List<WAMSearchRowItem> = emptyList(),

    @Ignore
    var recordingData: WAMRecording? = null,

    @Ignore
    var hasNotification: Boolean = false
) : EpisodeModel()
