package app.contentdetail.viewmodel

import app.vps.AggregatedAlertVo
import app.vps.AggregatedDownloadableMovieVo
import app.vps.AggregatedMovieVo
import app.vps.AggregatedProgramVo
import app.vps.AggregatedRecordVo
import app.vps.AggregatedSVodVo
import app.vps.AggregatedThirdContentVo
import app.vps.CombinedAggregatedContentVo
import app.vps.VpsUiState
import app.wam.aggregated.WamAggregatedAlert
import app.wam.aggregated.WamAggregatedContent
import app.wam.aggregated.WamAggregatedMovie
import app.wam.aggregated.WamAggregatedProgram
import app.wam.aggregated.WamAggregatedRecord
import app.wam.aggregated.WamAggregatedSVod
import app.wam.aggregated.WamAggregatedThirdContent
import navigation2.Destination
import kotlinx.coroutines.CoroutineScope
import app.drm.PlaybackHelper
import app.result2.Result2

/**
 * Runs as a suspend lambda over a scope and only dispatches when the content result succeeded; a
 * failed result does nothing.
 */
class ProfileCheckLambda(
    private val viewModel: ContentDetailViewModel,
    private val content: Result2<WamAggregatedContent>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.getProfileAsync().await()
        // A null profile counts as not a kids profile.
        val isKidsProfile = profile?.let { PlaybackHelper.isKidsProfile(it) } == true
        when (content) {
            is Result2.Success -> {
                viewModel.reduceState { withAggregatedContent(content.value, isKidsProfile) }
            }

            is Result2.Failure -> {

            }
        }
    }
}

/**
 * The state with the aggregated content as the where-to-watch lists: the platform's items (movies,
 * services, programmes, recordings, alerts, third-party content) each with the destination it opens,
 * the third-party list and the downloadable list. With withTicketOnly, movies without a ticket are
 * left out; item types not listed here are dropped.
 */
private fun VpsUiState.withAggregatedContent(content: WamAggregatedContent, withTicketOnly: Boolean): VpsUiState {
    val now = System.currentTimeMillis()
    val platformItems = content.platformContent.mapNotNull { item ->
        val id = item.id.value.orEmpty()
        val icon = item.icon?.platformImageUrl
        when (item) {
            is WamAggregatedMovie -> AggregatedMovieVo(id, item.prLevel, icon, Destination.InfoDestination(id), timestamp = now, hasTicket = item.hasTicket, isWatching = item.isWatching)
                .takeUnless { withTicketOnly && !item.hasTicket }
            // Series open a numbered destination, single titles the info destination.
            is WamAggregatedSVod -> AggregatedSVodVo(id, item.prLevel, icon,
                if (item.isSeries) Destination.NumberedDestination(id, null) else Destination.InfoDestination(id),
                timestamp = now, channelName = item.channelName, serviceName = item.serviceName, isSubscribed = item.isSubscribed,
                isU7d = item.isU7d, isWatching = item.isWatching, seriesSeasons = item.seriesSeasons)
            // Subscribed programmes open their channel (an empty label without one), others a tag by programme id.
            is WamAggregatedProgram -> AggregatedProgramVo(id, item.prLevel, icon,
                if (item.isSubscribed) Destination.LabeledDestination(item.channelId?.value ?: "", null, item.prLevel?.value)
                else Destination.TagDestination(id),
                timestamp = now, channelId = item.channelId?.value, channelName = item.channelName)
            // A recording opens its time range (enabled when it is recorded), a recordable item the same range
            // disabled, anything else favourites.
            is WamAggregatedRecord -> AggregatedRecordVo(id, item.prLevel, icon,
                when {
                    item.recordId.value != null -> Destination.RangeTimestampDestination(item.startTime, item.endTime, item.channelName, true)
                    item.isRecordable -> Destination.RangeTimestampDestination(item.startTime, item.endTime, item.channelName, false)
                    else -> Destination.FavoritesDestination(id)
                },
                timestamp = now, channelId = item.channelId.value, channelName = item.channelName, isRecordable = item.isRecordable,
                recordId = item.recordId.value, startTime = item.startTime, endTime = item.endTime)
            // Subscribed alerts open the start time on the channel, others favourites.
            is WamAggregatedAlert -> AggregatedAlertVo(id, item.prLevel, icon,
                if (item.isSubscribed) Destination.TimestampDestination(item.startTime, item.channelName, item.hasAlert) else Destination.FavoritesDestination(id),
                timestamp = now, channelName = item.channelName, startTime = item.startTime, endTime = item.endTime, hasAlert = item.hasAlert)
            is WamAggregatedThirdContent -> item.toThirdContentVo(now)
            else -> null
        }
    }
    // A null downloadable list becomes empty; a service's name falls back to its channel's.
    val downloadable = content.downloadableContent.orEmpty().map { asset ->
        val id = asset.id.value.orEmpty()
        AggregatedDownloadableMovieVo(id, asset.prLevel, asset.icon?.platformImageUrl, Destination.LoginDestination(id), timestamp = System.currentTimeMillis(),
            platformName = (asset as? WamAggregatedSVod)?.let { it.serviceName ?: it.channelName } ?: "")
    }
    // Replaces only aggregatedContentVo; every other field of the state is kept.
    return copy(
        aggregatedContentVo = CombinedAggregatedContentVo(
            platformItems,
            content.thirdContent.mapTo(ArrayList()) { it.toThirdContentVo(now) },
            downloadable,
        ),
    )
}

/** Third-party content opens its service's content, or the plain content without a service. */
private fun WamAggregatedThirdContent.toThirdContentVo(now: Long): AggregatedThirdContentVo {
    val id = id.value.orEmpty()
    return AggregatedThirdContentVo(id, prLevel, icon?.platformImageUrl,
        if (service.isNullOrEmpty()) Destination.LoginDestination(id) else Destination.ContentDestination(id, service),
        now, name, seriesSeasons?.mapTo(ArrayList()) { it.toString() })
}
