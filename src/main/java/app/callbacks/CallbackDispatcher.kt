/*
 * Dispatches an input to one of eight handlers according to kind, each casting target to the
 * object it works on. The handlers cover publishing mapped profile content, seeking live playback
 * from a fraction, rebuilding scene state from the guide view model's items, forwarding screen
 * events and handling navigation events. Several kinds simply delegate to service or layout
 * helpers and return their results. Kind 4 returns a new SceneUiState, while most other branches
 * return Unit.
 */
package app.callbacks

import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.MutableLiveData
import app.api.GlobalConfig
import app.dto.UserProfile
import app.events.ScreenEvent
import navigation.NavigationLiveProgramVO
import app.mapping.ContentMapper
import app.model2.ContentType
import app.navigation.Event
import app.player.LiveFragment
import app.result2.Result2
import app.scene.ProgramGuideViewModel
import app.scene.SceneUiState
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.compass.service.SearchEpisodes
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.ExtensionsKt
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Shared callback; [kind] selects which action runs against [target].
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The flag is ignored, and this constructor always produces the kind 4 state rebuild.
     */
    constructor(viewModel: ProgramGuideViewModel, flag: Boolean) : this(viewModel, 4)

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val result = input as Result2<*>
            val viewModel = target as ShareDeepLinkViewModel
            // The lazy is read once, and its value is cast to MutableLiveData at each post.
            val shareUrlLazy = viewModel.shareUrlLazy

            if (result is Result2.Success) {
                // Map the profile to content and publish it
                val profile = result.value as UserProfile?
                viewModel.parameter = profile?.let {
                    // Mapping runs only for a non-null profile, and the result is both stored on
                    // the view model and posted. A null profile stores and posts null.
                    ContentMapper.toContent(
                        profileVO = it,
                        categoryId = null
                    )
                }
                (shareUrlLazy.value as MutableLiveData<GlobalConfig?>).postValue(viewModel.parameter)
            } else {
                // Failure: emit null so observers can react
                (shareUrlLazy.value as MutableLiveData<GlobalConfig?>).postValue(null)
            }
            Unit
        }

        1 -> BasicTooltipKt.a(target as BasicTooltipState, input as DisposableEffectScope)

        2 -> DCS.handleLongResult(target as WAMConfig, input as Long)

        3 -> {
            val fraction = input as Float
            val fragment = target as LiveFragment
            // The timer is reset on every call, including calls that end without seeking.
            fragment.resetControlsTimer()
            val progress = (fraction * 100).toInt()
            if (progress < fragment.seekLimit) {
                // Position is the truncated percent times the duration: a fraction of 0.257 on a
                // 600000 duration gives 25, then 150000, so the step is one percent.
                val position = progress / 100.0f * fragment.player.duration
                // Live content always seeks through seekLiveTo. Other content seeks only when
                // seeking is not disabled, then resumes playback.
                if (fragment.currentProgram.type == ContentType.LIVE) {
                    fragment.seekLiveTo(position.toLong())
                } else if (!fragment.seekDisabled) {
                    fragment.player.seekTo(position.toInt())
                    fragment.player.play()
                }
            } else if (fragment.timeshiftEnabled) {
                fragment.updateTimeshift(false)
            }
            Unit
        }

        4 -> {
            val state = input as SceneUiState
            val viewModel = target as ProgramGuideViewModel
            // loadedItems is copied with toList, so buildItems works on a snapshot of the list.
            val items = viewModel.buildItems(viewModel.loadedItems.toList())
            state.copy(selection = viewModel.currentSelection, items = items)
        }

        5 -> SearchEpisodes.handleResponse(target as WasABIResponse, input as String)

        6 -> {
            val event = input as ScreenEvent
            (target as Function1<Any?, Any?>).invoke(event)
            Unit
        }

        else -> {
            val event = input as Event
            // When this returns null, nothing is navigated for this event.
            val program = event.getContentIfNotHandled() as NavigationLiveProgramVO?
            if (program != null) {
                ExtensionsKt.notNull(program, e0_2(target as MainActivity, 8))
            }
            Unit
        }
    }
}
