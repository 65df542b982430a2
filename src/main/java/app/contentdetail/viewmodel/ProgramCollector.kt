/*
 * Loads one program through the program-info use case and turns each program it yields into the
 * sheet's state. run wraps the callback-style use case in a callbackFlow whose producer goes to
 * ProgramResultHandler, which sends the program into it or closes it when the program id is "-1".
 * The flow stays open until that close or until collection is cancelled. An error thrown by the
 * flow sets the view model's content source to an ErrorVO. withProgram builds the content details
 * with a single channel row.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.playback.GetProgramUseCase
import app.vo.DurationVO
import app.vo.ErrorVO
import app.vo.ParentalVO
import app.vps.NewVpsVo
import app.vps.PISChannelRowVO
import app.vps.VpsUiState
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import navigation2.Destination

/**
 * Loads a single program by asset id and channel and renders it as the sheet's content.
 */
class ProgramCollector(
    private val viewModel: ContentDetailViewModel,
    private val assetId: String,
    private val assetType: String?
) {
    suspend fun run() {
        val singleBroadcast = callbackFlow {
            val successCallback = ProgramResultHandler(this, viewModel)
            viewModel.getProgramInfoUseCase.execute(
                scope = viewModel.viewModelScope,
                params = GetProgramUseCase.Params(programId = assetId, channelId = assetType),
                onResult = successCallback
            )
            // Keeps the callbackFlow open until the producer is closed; callbackFlow throws an
            // IllegalStateException if its block returns without awaitClose.
            awaitClose { }
        }
        singleBroadcast
            .catch {
                // Upstream errors stop here and never reach collect, so the state keeps its
                // previous loading value.
                viewModel.getContentSource().value = ErrorVO()
            }
            .collect {
                // Each emitted program replaces vpsVo, so the last one sent is what the sheet
                // shows.
                viewModel.reduceState { withProgram(it) }
            }
    }
}

/**
 * The state showing one programme: its details as the content and one broadcasts row, its own
 * channel's. A programme that has already started and has no catch-up leaves that row empty.
 */
private fun VpsUiState.withProgram(program: EpgProgramVO): VpsUiState {
    // A rating that is not a number gives a null level.
    val level = program.parentalRating?.toIntOrNull()
    // A program that started before now without catch-up gives an empty row; a future program, or
    // a started one with catch-up, gives a one-item row.
    val programs = listOfNotNull(program.takeUnless { it.startTime < System.currentTimeMillis() && !it.catchupAvailable })
    // The duration is multiplied by 60 for DurationVO, so 45 becomes 2700.
    return copy(
        isLoading = false,
        vpsVo = NewVpsVo(
            externalId = program.id, universalId = null, videoAssetId = program.sourceId?.toString(), programId = program.id,
            channelId = program.channelId, imageUrl = program.imageUrl, title = program.title, imageTitleTreatment = null,
            providerLogoUrl = program.logoUrl, rating = null, year = null, duration = DurationVO(program.duration * 60L, ""),
            parental = ParentalVO(level, WasABI.getParentalLevel(level).color), overview = program.description,
            audios = null, subtitles = null, audiosText = null, subtitlesText = null, pricingInfo = null, genres = program.categories,
            services = null, actions = null, secondaryActions = null,
            shareAction = Destination.TitledRowDestination.PlainTitledDestination(program.id, program.title),
            contributors = null, contentProvider = null, recommendations = null, expiration = null, seriesSeasons = null,
            seasonsCount = null, resumePosition = null, isOtt = false, adInfo = null, isOpenTicket = null, template = null,
            hasTrailer = false, channelRows = listOf(PISChannelRowVO(program.channelName, program.logoUrl, programs))
        )
    )
}
