/*
 * Turns a channel-and-programme response into the guide's channel list and ends the loading state
 * of EpgGuideViewModel. Each channel's raw programmes become EpgProgramVO entries, with a single
 * placeholder when the channel has none. Those grouped entries then feed ChannelMapper to build
 * the channel items. The result is stored on the view model before its state is reduced. With
 * scrollOnLoad the loading flags clear at once and focus moves to the selected channel's programme
 * list; otherwise they clear 250 ms later. A failure only clears showLoading, leaving
 * channelsLoading and allChannels as they were.
 */
package epg.guide

import androidx.lifecycle.viewModelScope
import app.result2.Result2
import app.viewmodel.EpgChannelPrograms
import channels.ChannelMapper
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMProgram2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChannelsResponseHandler(
    val viewModel: EpgGuideViewModel,
    val scrollOnLoad: Boolean
) : (Result2<Pair<List<WAMChannel>, Map<String, List<WAMProgram2>>>>) -> Unit {

    override fun invoke(response: Result2<Pair<List<WAMChannel>, Map<String, List<WAMProgram2>>>>) {
        when (response) {
            is Result2.Success -> {
                // The pair's order matters: first is the channel list, and second maps each
                // channel id to its raw programmes.
                val data = response.value
                val channels = data.first
                val programsById = data.second
                // Entries are grouped per channel and then keyed by channel id with associateBy,
                // so when two channels share an id only the last one's entry survives.
                val epgPrograms = channels.map { t ->
                    EpgChannelPrograms(
                        channelId = t.id,
                        category = t.category,
                        programList = buildList {
                            // A channel with no key in the map and one with an empty list both end
                            // with no entries here, which sends them to the placeholder below.
                            val list = programsById[t.id]
                            // Duration is in whole minutes, truncated: a start of 0 and an end of
                            // 150,000 ms give 2. Start-over and catch-up need both the channel
                            // flag and the programme flag, and an empty external id is stored as
                            // null.
                            list?.forEach { raw ->
                                add(
                                    EpgProgramVO(
                                        channelId = t.id,
                                        programId = raw.id,
                                        u7dAssetId = raw.u7dAssetId,
                                        title = raw.name,
                                        description = raw.description,
                                        endTime = raw.endDate,
                                        startTime = raw.startDate,
                                        imageUrl = WasABI.getPlatformImageUrl(t.logo),
                                        duration = TimeUnit.MILLISECONDS.toMinutes(raw.endDate - raw.startDate),
                                        parentalLevel = raw.parentalLevel,
                                        imageName = WasABI.getPlatformImageUrl(raw.imageUrl),
                                        isRecordable = raw.isRecordable,
                                        isParentalLocked = t.isFingerPrintEnabled,
                                        channelName = t.name,
                                        channelNumber = t.number,
                                        channelSubscribed = t.isSubscribed,
                                        nrsExternalId = t.NRS_External_ID.takeUnless { it.isNullOrEmpty() },
                                        episodeId = raw.episodeId,
                                        genericId = raw.genericId,
                                        parentalUsIrn = t.shortName,
                                        isCatchup = raw.isCatchup,
                                        isInteractive = !t.interactiveUrl.isNullOrEmpty(),
                                        shouldAddReminder = raw.hasNotificationEnabled,
                                        canRecordNddv2 = raw.recordingId != null,
                                        isStartOverEnabled = t.isStartOverEnabled &&
                                            raw.isStartOverEnabled,
                                        isCatchUpEnabled = t.isCatchUpEnabled && raw.isCatchupEnabled
                                    )
                                )
                            }
                        }.ifEmpty {
                            // The placeholder reuses the channel id as its programme id and has
                            // zero start, end and duration, so the channel's programme list is
                            // never empty.
                            listOf(
                                EpgProgramVO(
                                    channelId = t.id,
                                    programId = t.id,
                                    imageUrl = WasABI.getPlatformImageUrl(t.logo),
                                    genericId = null,
                                    episodeId = "",
                                    u7dAssetId = null,
                                    description = null,
                                    startTime = 0L,
                                    title = "Sin informaci\u00f3n",
                                    parentalLevel = 0,
                                    duration = 0L,
                                    channelName = t.name,
                                    imageName = null,
                                    isRecordable = t.isRecordable,
                                    channelSubscribed = t.isSubscribed,
                                    isParentalLocked = t.isFingerPrintEnabled,
                                    nrsExternalId = t.NRS_External_ID.takeUnless { it.isNullOrEmpty() },
                                    parentalUsIrn = t.name,
                                    endTime = 0L
                                )
                            )
                        }
                    )
                }.associateBy { it.channelId }
                // Items keep the input channel order; their programmes and category come from the
                // map built above, looked up by the same id.
                val allChannels = channels.map { t ->
                    ChannelMapper.toChannelItem(
                        channel = t,
                        showFavoriteBadge = true,
                        programs = epgPrograms[t.id]?.programList,
                        isFavorite = true,
                        category = epgPrograms[t.id]?.category
                    )
                }
                // This is assigned before the state reduction so the list is in place when the
                // loading flags change.
                viewModel.allChannels = allChannels
                if (scrollOnLoad) {
                    viewModel.reduceState {
                        copy(showLoading = false, channelsLoading = false, priorFocusLocation = FocusLocation.ProgramListForSelectedChannel)
                    }
                } else {
                    // This runs in viewModelScope, so if the view model is cleared during the 250
                    // ms wait, the coroutine is cancelled and the loading flags are not reset.
                    viewModel.viewModelScope.launch {
                        delay(250)
                        viewModel.reduceState { copy(showLoading = false, channelsLoading = false) }
                    }
                }
            }

            is Result2.Failure -> viewModel.reduceState { copy(showLoading = false) }
        }
    }
}
