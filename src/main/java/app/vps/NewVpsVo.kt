/*
 * Holds one content item's detail data as an immutable value: identifiers, display text and
 * images, pricing options, navigation and content actions, a share destination, seasons, channel
 * rows, resume position and download status. The rent/purchase check and the est/streaming pricing
 * lookups in this package read its fields.
 */
package app.vps

import app.download.DownloadState
import app.vo.AdInfo
import app.vo.DurationVO
import app.vo.ParentalVO
import navigation2.Destination

/**
 * Only parental, shareAction, isOtt and hasTrailer are non-null with no default; isWishListed and
 * canDownload default to false, channelRows to an empty list, and castCrewList and download fields
 * to null. contributors and recommendations are ArrayList<*>, so readers must cast elements.
 */
data class NewVpsVo(
    val externalId: String?,
    val universalId: String?,
    val videoAssetId: String?,
    val programId: String?,
    val channelId: String?,
    val imageUrl: String?,
    val title: String?,
    val imageTitleTreatment: String?,
    val providerLogoUrl: String?,
    val rating: String?,
    val year: String?,
    val duration: DurationVO?,
    val parental: ParentalVO,
    val overview: String?,
    val audios: ArrayList<String>?,
    val subtitles: ArrayList<String>?,
    val audiosText: String?,
    val subtitlesText: String?,
    val pricingInfo: ArrayList<PricingVo>?,
    val genres: List<String>?,
    val services: List<String>?,
    val actions: List<DetailAction.NavigationAction>?,
    val secondaryActions: List<DetailAction.ContentAction>?,
    val shareAction: Destination.TitledRowDestination,
    val contributors: ArrayList<*>?,
    val castCrewList: List<CastCrewVO>? = null,
    val contentProvider: String?,
    val recommendations: ArrayList<*>?,
    val expiration: Long?,
    val seriesSeasons: List<TvShowSeasonVO>?,
    val seasonsCount: Int?,
    val resumePosition: Long?,
    val isOtt: Boolean,
    val adInfo: AdInfo?,
    val isOpenTicket: Boolean?,
    val isWishListed: Boolean? = false,
    val canDownload: Boolean? = false,
    val template: ServiceType?,
    val hasTrailer: Boolean,
    val channelRows: List<PISChannelRowVO>? = emptyList(),
    val recommendationType: String? = null,
    val downloadState: DownloadState? = null,
    val downloadProgress: Int? = null
)
