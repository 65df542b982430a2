/*
 * Loads the elements of a scene row and, for the grouped my-recordings row only, enriches its
 * recordings with viewing history. sendElementRequest hands loading to SceneElementsLoader. When
 * both the source and the row id match, it passes the DevicesContract items to loadWatchingTitles,
 * which collects recording ids for ViewingHistoryUseCase and feeds that result to
 * RecordingsMatchUseCase. Each failing step falls back to the list it was given instead of
 * returning the failure.
 */
package app.elements

import app.catalog2.TeamInfoUseCase
import app.cache.tcs.GetCachedTcsAction
import app.profile.usecase.GetSelectedProfileUseCase
import app.content.ActionItem
import app.playback.SubscribedServiceNames
import app.recording.RecordingItem
import app.recording.WamRecordingSeason
import app.recordings.RecordingsMatchUseCase
import app.recordings.ViewingHistoryUseCase
import app.result2.Result2
import app.result2.map
import app.shared.BaseSpec
import app.subscription.GetPlaybackResolution
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.SubscribedTvPacksUseCase
import app.wam.WamElementsInfo
import api.contract.DevicesContract
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest

/**
 * Only getElements, getWatchingRecordings and processRecordingsWithPcw are used in this class; the
 * other dependencies go straight to the ElementRequestUseCase base.
 */
class RecordingElementsUseCase(
    private val getElements: SceneElementsLoader,
    getSubscribedServices: SubscribedServiceNames,
    getSubscribedTvPacks: SubscribedTvPacksUseCase,
    getPlaybackResolution: GetPlaybackResolution,
    getClientDataHouseHoldInfo: HouseholdDataUseCase,
    wamConfig: WAMConfig,
    getInfoTeam: TeamInfoUseCase,
    private val getWatchingRecordings: ViewingHistoryUseCase,
    private val processRecordingsWithPcw: RecordingsMatchUseCase,
    getCachedTCSBusinessLogic: GetCachedTcsAction,
    householdInfoBusinessLogic: HouseholdSubscriptionsUseCase,
    selectedProfileBusinessLogic: GetSelectedProfileUseCase
) : ElementRequestUseCase<RecordingElementsUseCase.Params, List<BaseSpec>>(
    getSubscribedServices,
    getSubscribedTvPacks,
    getPlaybackResolution,
    getClientDataHouseHoldInfo,
    wamConfig,
    getInfoTeam,
    householdInfoBusinessLogic,
    getCachedTCSBusinessLogic,
    selectedProfileBusinessLogic
) {
    /**
     * selectedRow is the genre tab name that SceneElementsLoader filters by; null leaves the row
     * unfiltered and unsorted.
     */
    data class Params(
        override val elementsInfo: WamElementsInfo,
        val selectedRow: String?
    ) : ElementRequestUseCase.ElementParams

    override suspend fun sendElementRequest(request: ElementRequest, params: Params): Result2<List<BaseSpec>> {
        return getElements.run(SceneElementsLoader.LoadParams(request, params.elementsInfo, params.selectedRow))
            .map { spec ->
                val wamInfo = params.elementsInfo
                // Both conditions must hold, otherwise the loaded list passes through unchanged;
                // in this branch any item that is not a DevicesContract is dropped from the
                // result.
                if (wamInfo.source?.contains("myRecordings") == true && wamInfo.rowId.id?.contains("row_myrecordings_g") == true) {
                    loadWatchingTitles(spec.filterIsInstance<DevicesContract>() as ArrayList<DevicesContract>)
                } else spec
            }
    }

    private suspend fun loadWatchingTitles(
        elements: ArrayList<DevicesContract>
    ): List<BaseSpec> {
        // The history lookup receives only ids, while the full element list is kept for the later
        // matching step.
        return getWatchingRecordings.run(
            ViewingHistoryUseCase.Params(
                ArrayList(elements.mapNotNull {
                    // Seasons and non-recording items give no id, but a recording whose
                    // recordingId is null still adds an empty string; for example [recording "A",
                    // season, recording with null id] yields ["A", ""].
                    when (it) {
                        !is RecordingItem -> null
                        is WamRecordingSeason -> null
                        else -> it.recordingId?.value ?: ""
                    }
                })
            )
        ).let {
            // A failed history lookup returns the elements untouched rather than propagating the
            // error.
            if (it is Result2.Success) processRecordings(elements, it.value) else elements
        }
    }

    /**
     * If matching fails, the original recordings are returned, so the row still shows its items
     * without watch data.
     */
    private suspend fun processRecordings(
        recordings: List<DevicesContract>,
        watchingRecordings: List<ActionItem>
    ): List<BaseSpec> = processRecordingsWithPcw.run(RecordingsMatchUseCase.Params(recordings, watchingRecordings)).let { if (it is Result2.Success) it.value else recordings }
}
