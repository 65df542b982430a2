/*
 * Enriches freshly loaded content details before they are shown. It looks up contributor details
 * and the download state of either the content itself or each downloadable episode, then writes
 * the result into the view model's state with loading finished. Inside with(viewModel),
 * getProfileAsync, the use cases, pendingPlayRequest, reduceState and dispatchIntent all belong to
 * ContentDetailViewModel. The contributor and whole-content lookups are both started before either
 * is awaited. After the state is reduced, a rental request also dispatches the rent navigation.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import concurrent.asyncTransform
import app.playback.GetContributorsDetailsUseCase
import download2.GetDownloadByIdAction
import kotlinx.coroutines.CoroutineScope
import navigation2.Destination
import navigation2.NavAction
import app.drm.PlaybackHelper
import app.vps.DetailAction
import app.vps.NewVpsVo
import app.vps.CastCrewVO
import app.download.DownloadState
import app.download.model.WamDownload
import com.orange.es.wasabi.model.WAMContributorDetails
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse

/**
 * A suspend function value taking a coroutine scope; newVpsVo is the base for the dispatched
 * details, and rental decides whether the rent screen opens afterwards.
 */
class RentalLoadLambda(
    private val newVpsVo: NewVpsVo,
    private val viewModel: ContentDetailViewModel,
    private val rental: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Contributor details are fetched only when contributors exist and the profile is
            // missing or not a kids profile; otherwise the cast and crew list is null in the dispatched
            // state.
            val contributorDeferred = run {
                val contributors = newVpsVo.contributors
                if (contributors.isNullOrEmpty())
                    null
                else {
                    val profile = getProfileAsync().await()
                    if (profile == null || !PlaybackHelper.isKidsProfile(profile))
                        asyncTransform(
                            getContributorsDetailsUseCase,
                            viewModelScope,
                            GetContributorsDetailsUseCase.Params(contributors.map { it.toString() }),
                            // Each contributor becomes a cast and crew item leading to its
                            // favorites destination.
                            { response: Any? ->
                                ((response as WasABIResponse<*, *>).model as Iterable<WAMContributorDetails>).map {
                                    // A missing image url becomes an empty string, and a missing
                                    // id gives a favorites destination with an empty id.
                                    CastCrewVO(it.name, it.imageUrl ?: "", it.externalId, NavAction(null, null, Destination.FavoritesDestination(it.id ?: "")))
                                }
                            }
                        )
                    else
                        null
                }
            }
            // Only content without seasons and with canDownload true gets a single lookup; a null
            // canDownload counts as false, so no lookup is made.
            val downloadDeferred = newVpsVo
                .run { seriesSeasons.isNullOrEmpty() && canDownload == true }
                .let { shouldDownload ->
                    if (!shouldDownload) null
                    else {
                        // A missing external id is looked up as an empty string.
                        val id = newVpsVo.externalId.orEmpty()
                        asyncTransform(
                            getDownloadByIdUseCase,
                            viewModelScope,
                            GetDownloadByIdAction.GetDownloadByIdParams(id),
                            downloadStatusOf
                        )
                    }
                }
            // Seasons are only mapped when no download lookup for the whole content was started
            val deferredEpisodesDownloads = if (downloadDeferred != null) null else newVpsVo.seriesSeasons
                ?.map { season ->
                    season.copy(episodes = season.episodes.map { episode ->
                        if (episode.download != true) episode
                        else {
                            // Each episode marked for download is awaited before map moves to the
                            // next one, so episode lookups run one after another.
                            val deferredDownloadStatus2 = asyncTransform(
                                getDownloadByIdUseCase,
                                viewModelScope,
                                GetDownloadByIdAction.GetDownloadByIdParams(episode.episodeId),
                                downloadStatusOf
                            )
                            val downloadStatus = deferredDownloadStatus2.await()
                            episode.copy(
                                downloadState = downloadStatus.first,
                                downloadProgress = downloadStatus.second
                            )
                        }
                    })
                }

            // Awaited only after every episode lookup has finished; a null deferred gives a null
            // cast and crew list.
            val contributorsDetails = contributorDeferred?.await()
            val downloadStatus = downloadDeferred?.await()
            // A play request that is already pending stays pending; content without a trailer also
            // sets it.
            pendingPlayRequest = pendingPlayRequest || !newVpsVo.hasTrailer
            reduceState {
                // When the whole-content lookup ran, the seasons were null or empty and are
                // written as null; for example, an empty seasons list with canDownload true ends
                // up as null seasons plus the content's own download state and progress.
                copy(
                    isLoading = false,
                    vpsVo = newVpsVo.copy(
                        castCrewList = contributorsDetails,
                        seriesSeasons = deferredEpisodesDownloads,
                        downloadState = downloadStatus?.first,
                        downloadProgress = downloadStatus?.second
                    )
                )
            }

            // The rent action is dispatched only after the loaded state has been reduced.
            if (rental) {

                val id = newVpsVo.externalId ?: ""
                dispatchIntent(
                    DetailAction.NavigationAction.RentAction(
                        NavAction(null, "details.rent.v2", Destination.ScoreDestination(id, null, null))
                    )
                )
            }
        }
    }
}

/**
 * The state and progress of a found download; both null when there is none.
 */
private val downloadStatusOf = { result: Any? ->
    ((result as? Result.Success<*>)?.data as? WamDownload)?.let { download ->
        // The stored state under the name the sheet's download buttons take.
        DownloadState.entries.find { it.name.startsWith(download.state.name) } to download.downloadPercentage
    } ?: (null to null)
}
