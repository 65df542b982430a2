/*
 * Holds the program fields shared by subclasses that Room persists and kotlinx.serialization
 * encodes. Several Kotlin names map onto snake_case columns, and referenceProgramId is the primary
 * key.
 */
package com.orange.es.wasabi.rtv.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
abstract class BaseProgram {

    //Properties mapped in database.
    @ColumnInfo
    var advisories: String? = ""
    @ColumnInfo
    var attachments: List<Attachment> = emptyList()
    @ColumnInfo
    var description: String? = ""
    @ColumnInfo(name = "end_date")
    var endDate: Long? = 0L
    @ColumnInfo(name = "episode_id")
    var episodeId: String? = ""
    @ColumnInfo
    var flags: Int? = 0
    @ColumnInfo
    var id: Long? = 0L
    @ColumnInfo
    var name: String = ""
    @ColumnInfo(name = "parental_level")
    var prLevel: Int? = 0
    @ColumnInfo
    var prName: String = ""
    @ColumnInfo
    var price: Double? = 0.0
    /**
     * Defaults to an empty string, so two instances left unset share the same key.
     */
    @PrimaryKey
    var referenceProgramId: String = ""
    @ColumnInfo
    var responseElementType: String? = ""
    @ColumnInfo
    var shortName: String? = ""
    @ColumnInfo(name = "start_date")
    var startDate: Long? = 0L
    @ColumnInfo(name = "external_channel_id")
    var channelExternalID: String = ""

    @ColumnInfo(name = "image_url")
    var cover: String = ""
    /**
     * It has no annotation, but Room still maps it as a column named coverAux unless it is
     * excluded.
     */
    var coverAux: String = ""
}
