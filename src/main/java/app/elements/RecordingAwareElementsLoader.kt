/*
 * Loads scene rows through SceneRowsByGenreLoader, then rewrites the "row_myrecordings_g" row so
 * its recording items are matched against viewing history. sendElementRequest reads the cached TCS
 * value, passes it with the request to the loader and, on success, sends the rows through
 * processMyRecordingsRows. That calls processRecordingIds, which queries ViewingHistoryUseCase and
 * then RecordingsMatchUseCase, falling back to the unchanged items if either fails. Every other
 * row passes through untouched.
 */
package app.elements

import api.contract.DevicesContract
import api.contract.WamHorizontalRow
import app.cache.tcs.GetCachedTcsAction
import app.catalog2.TeamInfoUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.recording.RecordingItem
import app.recording.WamRecordingSeason
import app.recordings.RecordingsMatchUseCase
import app.recordings.ViewingHistoryUseCase
import app.result2.Result2
import app.result2.getOrElse
import app.result2.map
import app.playback.SubscribedServiceNames
import app.subscription.GetPlaybackResolution
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.SubscribedTvPacksUseCase
import app.usecase2.execute
import app.wam.WamElementsInfo
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import wam.scene.DeferredRow

/**
 * Most dependencies go only to ElementRequestUseCase; getCachedTCSBusinessLogic goes there and is
 * also kept here.
 */
class RecordingAwareElementsLoader(
    private val getElements: SceneRowsByGenreLoader,
    getSubscribedServices: SubscribedServiceNames,
    getSubscribedTvPacks: SubscribedTvPacksUseCase,
    getPlaybackResolution: GetPlaybackResolution,
    getClientDataHouseHoldInfoBusinessLogic: HouseholdDataUseCase,
    wamConfig: WAMConfig,
    infoTeamBusinessLogic: TeamInfoUseCase,
    private val getWatchingRecordings: ViewingHistoryUseCase,
    private val processRecordingsWithPcw: RecordingsMatchUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction,
    householdInfoBusinessLogic: HouseholdSubscriptionsUseCase,
    selectedProfileBusinessLogic: GetSelectedProfileUseCase,
    ) : ElementRequestUseCase<RecordingAwareElementsLoader.Params, List<DeferredRow>>(
    getSubscribedServices,
    getSubscribedTvPacks,
    getPlaybackResolution,
    getClientDataHouseHoldInfoBusinessLogic,
    wamConfig,
    infoTeamBusinessLogic,
    householdInfoBusinessLogic,
    getCachedTCSBusinessLogic,
    selectedProfileBusinessLogic
) {
    data class Params(override val elementsInfo: WamElementsInfo) : ElementRequestUseCase.ElementParams

    // Matches recording items against the watching recordings; on any failure the original items are returned.
    private suspend fun processRecordingIds(items: List<DevicesContract>): List<DevicesContract> {
        // Seasons are skipped, and a null recordingId becomes "", so ids stay one per remaining
        // RecordingItem; for example, items [id "a", season, null id] give ["a", ""].
        val recordingIds = items
            .filter { it is RecordingItem && it !is WamRecordingSeason }
            .map { (it as RecordingItem).recordingId?.value ?: "" }
        // The return inside getOrElse leaves processRecordingIds with the original items, so the
        // match step never runs when the history lookup fails.
        val recordingsInfo = getWatchingRecordings.run(ViewingHistoryUseCase.Params(ArrayList(recordingIds))).getOrElse { return items }
        // The match receives the full item list, seasons and non-recording items included, not
        // just the ids gathered above.
        return processRecordingsWithPcw.run(
            RecordingsMatchUseCase.Params(items, recordingsInfo)
        ).getOrElse { items }
    }

    private suspend fun processMyRecordingsRows(rows: List<DeferredRow>): List<DeferredRow> {
        return rows.map { row ->
            when {
                // Only a WamHorizontalRow with exactly this id is rebuilt; copy keeps its other
                // fields.
                row is WamHorizontalRow && row.id.value == "row_myrecordings_g" -> {
                    row.copy(
                        items = processRecordingIds(
                            row.items
                        )
                    )
                }

                else -> row
            }
        }
    }

    override suspend fun sendElementRequest(request: ElementRequest, params: Params): Result2<List<DeferredRow>> {
        val elementsInfo = params.elementsInfo
        val contentProfile = getCachedTCSBusinessLogic.execute(Unit)
        // If the loader fails, map keeps that failure and no row processing happens.
        return getElements.run(
            SceneRowsByGenreLoader.Params(
                request,
                elementsInfo,
                contentProfile
            )
        )
            .map { rows ->
                processMyRecordingsRows(rows)
            }
    }
}
