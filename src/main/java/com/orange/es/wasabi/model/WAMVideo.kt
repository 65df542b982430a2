/*
 * Holds one video asset's details as a data class, so equality, hashing and copy() cover every
 * constructor property. Every property has a default, so callers set only the fields they know,
 * and only resumePosition and preRollAdName can change after construction.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.AssetChapter

/**
 * Omitted text fields default to "", numbers to zero and action to VPS. The color default is read
 * from WasABI.wamConfig on each construction that leaves it out. Nullable fields differ:
 * seriesName and serviceName start as "", while catalog, audios and subtitles start as null.
 */
data class WAMVideo(
    val id: String = "",
    val name: String = "",
    val imageMain: String = "",
    val imageBack: String = "",
    val imageMainAR: Float = 0F,
    val imageBackAR: Float = 0F,
    val duration: Long = 0L,
    val percent: Int = 0,
    val description: String = "",
    var resumePosition: Long = 0L,
    val prLevel: Int = 0,
    val definition: String = "",
    val seriesExternalId: String = "",
    val action: WAMElementAction = WAMElementAction.VPS,
    val color: Int = WasABI.wamConfig.defaultCorporativeColor,
    val videoId: String = "",
    val promoScreenId: String = "",
    val warningScreenId: String = "",
    val hasPreRoll: Boolean = false,
    var preRollAdName: String? = null,
    val preRollId: String? = null,
    val seasonExternalId: String = "",
    val seriesName: String? = "",
    val seasonNumber: Int? = 0,
    val episodeNumber: Int? = 0,
    val serviceName: String? = "",
    val pricingMatrixId: Long = 0L,
    val contentProvider: String = "",
    val programId:String = "",
    val externalChannelId: String = "",
    val lastWatchingDate:Long? = null,
    val viewingMethod: String = "",
    val chapters: List<AssetChapter> = listOf(),
    val isPcwVideo: Boolean = false,
    val canPlay: Boolean = false,
    val seasonName: String? = "",
    val catalog : String? = null,
    val isOtt : Boolean = false,
    val audios: List<String>? = null,
    val subtitles: List<String>? = null,
)
