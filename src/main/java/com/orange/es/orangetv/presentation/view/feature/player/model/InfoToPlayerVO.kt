package com.orange.es.orangetv.presentation.view.feature.player.model

import android.os.Parcelable
import app.model2.ContentType
import com.orange.es.orangetv.presentation.common.model.PlayerAdData
import kotlinx.parcelize.Parcelize

/**
 * What a screen hands to the player (in the PLAYER_VO extra): which content, of which type, and
 * the data shown around it. The player resolves the stream from it.
 */
@Parcelize
data class InfoToPlayerVO(
    var id: String = "",
    var type: ContentType = ContentType.VOD,
    var channelId: String = "",
    var programId: String = "",
    var programExternalId: String = "",
    var title: String = "",
    var subTitle: String = "",
    var image: String = "",
    var programImage: String? = null,
    var service: String = "",
    var assetId: String? = null,
    var parentId: String = "",
    var catchupId: String = "",
    var seriesId: String = "",
    var channelName: String? = null,
    var channelShortName: String? = null,
    var startDate: Long = 0L,
    var endDate: Long = 0L,
    var resumePosition: Long = 0L,
    var isOtt: Boolean = false,
    var isRakuten: Boolean? = null,
    var isFingerPrint: Boolean? = null,
    var subscriptionContent: Boolean = false,
    var audios: List<String>? = null,
    var subtitles: List<String>? = null,
    var seriesInfo: SeriesEpisodeVO = SeriesEpisodeVO(),
    var playerAdData: PlayerAdData? = null,
    var customToken: String? = null,
) : Parcelable {
    /**
     * The content type under the name some screens read it by.
     */
    val contentType: ContentType get() = type
}
