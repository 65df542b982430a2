package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.playback.GetProgramUseCase
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISBroadcast
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO
import com.orange.es.wasabi.model.WAMProgramBroadcast
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import pis.episode.PisEpisodeVO

/**
 * Builds episode rows for a program from its broadcasts, enriches one broadcast per channel with
 * program details, and pushes the result into the view model state.
 */
class PisBroadcastLoader(
    private val broadcasts: List<WAMProgramBroadcast>,
    private val viewModel: ContentDetailViewModel,
    private val programItem: PISItemVO
) {
    suspend fun load() {
        val episodes = broadcasts.map { item ->
            PisEpisodeVO(
                name = item.name,
                image = item.image,
                imageAR = item.imageAR,
                description = item.description,
                season = item.seasonNumber,
                episode = item.episodeNumber,
                broadcast = PISBroadcast(item.broadcast.map {
                    // Each broadcast's param serves as both the string id and the numeric event
                    // id, so a non-numeric param throws here.
                    EpgProgramVO(
                        id = it.param,
                        title = it.name,
                        channelId = it.externalChannelID,
                        singleEventId = it.param.toLong(),
                        episode = it.episode,
                        description = item.description,
                        isRecording = item.recordingData != null,
                        recordingDrmStatus = it.prLevel?.ifEmpty { null }?.toInt() ?: 0,
                        endTime = it.endTime,
                        startTime = it.startTime,
                        channelLogo = it.channelLogo,
                        year = it.season
                    )
                }),
                genres = item.broadcast.firstOrNull { !it.genres.isNullOrEmpty() }?.genres?.split(
                    ", "
                ),
                channelLogo = item.broadcast.firstOrNull()?.channelLogo
            )
        }
        // All broadcasts across every episode, in one flat list that is later mutated in place.
        val programs = episodes.flatMap {
            it.broadcast.broadcastList
        }
        // Only the earliest-starting broadcast of each channel is looked up, so one program
        // request is made per channel rather than per broadcast.
        val broadcastProgram = programs.groupBy {
            it.channelId
        }
            .map {
                it.key to it.value.minByOrNull { program -> program.startTime }
            }
            .toMap()
            .mapValues {
                // Waits for the first program the handler emits; if the flow closes without
                // emitting, the local earliest broadcast is kept instead.
                callbackFlow {
                    val successCallback = ProgramResultHandler(this, viewModel)
                    viewModel.programInfoUseCase
                        .launchAsyncResult(
                            params = GetProgramUseCase.ProgramParams(
                                assetId = it.value?.id.orEmpty(),
                                assetType = it.value?.channelId
                            ),
                            scope = viewModel.viewModelScope,
                            result = successCallback
                        )
                    // Keeps the flow open until the handler emits or closes it.
                    awaitClose { }
                }.firstOrNull() ?: it.value
            }
        // Every broadcast on a channel takes logo, recordable and catch-up flags from that
        // channel's looked-up program.
        programs.forEach { item ->
            broadcastProgram[item.channelId]?.let {
                item.channelLogo = it.channelLogo
                item.isRecordable = it.isRecordable
                item.isCatchup = it.isCatchup
                // Categories always come from the first episode's genres, empty when none.
                item.categories = episodes.firstOrNull()?.genres.orEmpty()
            }
        }
        viewModel.reduceState(
            ReduceState {
                viewModel.contentDetailListItemFactory
                    .buildEpisodePisContent(programs, programItem)
            }
        )
    }
}
