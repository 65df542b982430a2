package app.vps

import androidx.databinding.BaseObservable
import app.download.DownloadState

/**
 * Being a data class, equals, hashCode and copy use only these constructor fields, not
 * BaseObservable state. The var fields isOpenTicket, pricingId, pricingType and playbackStatus can change
 * after construction, which alters equality and hash, so an instance kept in a hashed set or map
 * can no longer be found there.
 */
data class TvShowEpisodeVO(
    val episodeId: String,
    val image: String,
    val aspectRatio: Float,
    val name: String,
    val episodeNumber: Int,
    val assetExternalId: String,
    val seasonExternalId: String,
    val seasonName: String,
    val seasonNumber: Int,
    val seriesName: String,
    val seriesExternalId: String,
    val description: String,
    val duration: Long,
    val resumePosition: Long,
    val progress: Float?,
    val contentProvider: String,
    val parental: Int,
    val languages: ArrayList<*>?,
    val year: String?,
    val subtitles: ArrayList<*>?,
    val contributors: List<String>?,
    val services: List<String>?,
    val isSubscribed: Boolean,
    val pricingMatrixId: Long,
    val programId: String,
    val externalChannelId: String,
    var isOpenTicket: Boolean,
    val chapter: List<ExtraChapterVO>,
    val hasPreRoll: Boolean,
    val promoId: String,
    val warningId: String,
    val preRollAdName: String,
    val isSelected: Boolean,
    val categories: ArrayList<*>?,
    val rating: String?,
    val channelLogo: String?,
    val serviceIBY: String?,
    val download: Boolean?,
    val downloadState: DownloadState? = null,
    val downloadProgress: Int? = null,
    var pricingId: Long?,
    var pricingType: String? = null,
    val isOtt: Boolean,
    var playbackStatus: EpisodeAction?,
    val dateEmission: Long?
) : BaseObservable()
