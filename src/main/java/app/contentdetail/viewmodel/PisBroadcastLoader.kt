package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.playback.GetProgramUseCase
import app.vo.ParentalVO
import app.vps.NewVpsVo
import app.vps.PISChannelRowVO
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMProgramBroadcast
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import navigation2.Destination

/**
 * Builds the broadcasts of a program from its search results, enriches them with the program
 * details of one broadcast per channel, and pushes the result into the view model state.
 */
class PisBroadcastLoader(
    private val broadcasts: List<WAMProgramBroadcast>,
    private val viewModel: ContentDetailViewModel,
    private val programItem: PISItemVO
) {
    suspend fun load() {
        // Every broadcast of every episode, in one flat list; the episode's genres are kept with
        // the first one's.
        val genres = broadcasts.firstNotNullOfOrNull { item ->
            item.broadcast.firstOrNull { !it.genres.isNullOrEmpty() }?.genres?.split(", ")
        }.orEmpty()
        val programs = broadcasts.flatMap { item ->
            item.broadcast.map {
                EpgProgramVO(
                    entryPoint = it.param,
                    title = it.name,
                    channelId = it.externalChannelID,
                    sourceId = it.param.toLongOrNull(),
                    episodeId = it.episode,
                    description = item.description,
                    endTime = it.endTime,
                    startTime = it.startTime,
                    logoUrl = it.channelLogo,
                    parentalRating = it.prLevel?.ifEmpty { null },
                    dismissed = false,
                    hasRecording = item.recordingData != null
                )
            }
        }
        // Only the earliest-starting broadcast of each channel is looked up, so one program
        // request is made per channel rather than per broadcast.
        val channelProgram = programs.groupBy { it.channelId }
            .mapValues { (_, onChannel) ->
                val earliest = onChannel.minBy { it.startTime }
                // Waits for the first program the handler emits; if the flow closes without
                // emitting, the local earliest broadcast is kept instead.
                callbackFlow {
                    viewModel.getProgramInfoUseCase.execute(
                        scope = viewModel.viewModelScope,
                        params = GetProgramUseCase.Params(programId = earliest.id, channelId = earliest.channelId),
                        onResult = ProgramResultHandler(this, viewModel)
                    )
                    awaitClose { }
                }.firstOrNull() ?: earliest
            }
        // Every broadcast on a channel takes the channel's name, logo, recordable and catch-up
        // flags and the actions its sheet offers from that channel's looked-up program, and the
        // first episode's genres.
        val enriched = programs.map { item ->
            channelProgram[item.channelId]?.let {
                item.copy(logoUrl = it.logoUrl, channelName = it.channelName, recordable = it.recordable,
                    catchupAvailable = it.catchupAvailable, categories = genres, actions = it.actions)
            } ?: item
        }
        viewModel.reduceState {
            copy(isLoading = false, vpsVo = programItem.toContentDetails(
                enriched.groupBy { it.channelId }.values.map { PISChannelRowVO(it.first().channelName, it.first().logoUrl, it) }
            ))
        }
    }
}

/** The program as the sheet's content, its broadcasts one row per channel. */
private fun PISItemVO.toContentDetails(rows: List<PISChannelRowVO>) = NewVpsVo(
    externalId = id, universalId = null, videoAssetId = null, programId = id, channelId = channelId, imageUrl = imageUrl,
    title = title, imageTitleTreatment = null, providerLogoUrl = null, rating = null, year = null, duration = null,
    parental = ParentalVO(prLevel, WasABI.getParentalLevel(prLevel).color), overview = null, audios = null, subtitles = null,
    audiosText = null, subtitlesText = null, pricingInfo = null, genres = null, services = null, actions = null,
    secondaryActions = null, shareAction = Destination.TitledRowDestination.PlainTitledDestination(id, title),
    contributors = null, contentProvider = null, recommendations = null, expiration = null, seriesSeasons = null,
    seasonsCount = null, resumePosition = null, isOtt = false, adInfo = null, isOpenTicket = null, template = null,
    hasTrailer = false, channelRows = rows
)
