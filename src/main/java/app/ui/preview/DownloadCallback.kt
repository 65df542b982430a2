/*
 * Dispatches one Function1 callback to one of three unrelated handlers chosen by arity. Arity 1
 * turns a profile lookup result into a download entry for an episode and emits it through the
 * content detail view model. Arity 0 updates the kids-profile exit lock in the pin reminder state
 * and forwards it as a profile event. Any other arity loads related profiles through the DAO.
 * Because target and source are untyped and recast in each branch, callers must pair each arity
 * with the matching objects.
 */
package app.ui.preview

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import com.orange.es.wasabi.WasABI
import app.channels.AppState
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.download.DownloadState
import app.download.db.DownloadDaoImpl
import app.profile2.WamProfileList
import app.storage.ProfileEntity
import app.result2.Result2
import app.vps.Event
import app.vps.TvShowEpisodeVO
import download.DownloadVO
import mapping.toProfileVO
import profile.pin.ProfileEvent
import profile.pin.ProfileSelectionUiState

// Shared callback; [arity] selects which of the three handlers runs.
public class DownloadCallback(val arity: Int, val target: Any?, val source: Any?) : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        // Only 0 and 1 are matched explicitly, so any other value runs the DAO branch; a wrong
        // object type in p1, target or source throws ClassCastException.
        when (arity) {
            1 -> {
                val result = p1 as Result2<*>
                when (result) {
                    is Result2.Success -> {
                        // Nullable cast, so a success without data gives a download with a null
                        // profile.
                        val profileList = result.data as WamProfileList.WamProfile?
                        val episode = (target as TvShowEpisodeVO)
                        // Estimated size from duration and bitrate, 2000 kbps when none is configured
                        val estimatedSize = (episode.duration) * (AppState.preferenceStore?.downloadFrog?.bitrateKbps ?: 2000L) / 8
                        val profile = profileList?.let(::toProfileVO)
                        // Width follows the episode's aspect ratio at a fixed height of 240,
                        // truncated, e.g. 1.78 gives 427.2, so 427.
                        val imageWidth = (240 * episode.aspectRatio).toInt()
                        // The new entry starts in TO_DOWNLOAD; the duration is narrowed to Int for
                        // this field.
                        val download = DownloadVO(
                            episode.episodeId,
                            episode.name,
                            WasABI.getPlatformImageScaledURL(imageWidth, 240, episode.image),
                            DownloadState.TO_DOWNLOAD,
                            episode.duration.toInt(),
                            episode.seriesExternalId,
                            episode.seriesName,
                            episode.episodeNumber,
                            episode.seasonNumber,
                            estimatedSize,
                            contentProvider = episode.contentProvider,
                            profile = profile,
                            assetId = episode.assetExternalId
                        )
                        (source as ContentDetailViewModel).emitEvent(Event.DownloadAction.ToDownload(download))
                        Result2.Success(Unit)
                    }
                    is Result2.Failure -> {
                        Result2.Failure(
                            error = result.error,
                            details = result.details
                        )
                    }
                }
            }
            0 -> {
                val param = p1 as Boolean
                val targetparam = (source as ProfileSelectionUiState)
                // The !! throws NullPointerException if no pin reminder state is present.
                val reminderState = targetparam.pinReminderState!!
                // copy keeps every other field and replaces only the exit-lock flag with the
                // callback's Boolean.
                val updatedState = reminderState.copy(uiLockExitKidsProfileEnabled = param)
                (target as (ProfileEvent) -> Unit).invoke((ProfileEvent.HandlePinReminderState(updatedState)))
                Unit
            }
            else -> {
                // Generic types are erased, so this only checks for a LongSparseArray; wrong
                // element types fail later inside loadRelatedProfiles.
                @Suppress("UNCHECKED_CAST")
                val param = p1 as LongSparseArray<ProfileEntity>
                val targetparam = (source as SQLiteConnection)
                (target as DownloadDaoImpl).loadRelatedProfiles(targetparam, param)
            }
        }
    }
}
