/*
 * Runs one of six unrelated actions, chosen by the integer kind fixed at construction. Each branch
 * casts target, extra and input to the types it needs, so a mismatched combination fails with a
 * ClassCastException on the first call. Kind 0 forwards an event, kinds 1 and 2 pass their
 * helper's return value back, and kinds 3 and 4 update view-model or preference state and return
 * Unit. Every other kind builds and returns a new EpgUiState.
 */
package app.actions

import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.OverflowMeasurePolicy
import androidx.compose.material3.wi_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import app.channels.AppState
import epg.guide.EpgGuideViewModel
import app.player.viewmodel.PlayerViewModel
import recoverpassword.RecoverPasswordEvent
import app.result2.Result2
import app.scene.ProgramGuideViewModel
import app.viewmodel.DayItemVo
import app.viewmodel.EpgUiState
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel
import devices.AccountSettingsViewModel
import kotlin.text.StringsKt

/**
 * Shared callback; [kind] selects which action runs against [target] and [extra].
 */
class ActionHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds outside 0 to 4, including negative ones, all fall through to the final EpgUiState
     * branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The view model handles the event first, and only then is the same event passed to
            // the extra callback.
            val intent = input as RecoverPasswordEvent
            (target as AccountSettingsViewModel).handleIntent(intent)
            (extra as Function1<Any?, Any?>).invoke(intent)
            Unit
        }

        1 -> CoreTextFieldKt.e(target as LegacyTextFieldState, extra as Brush, input as ContentDrawScope)

        2 -> OverflowMeasurePolicy.b(
            target as ArrayList<*>,
            extra as ArrayList<*>,
            input as Placeable.PlacementScope
        )

        3 -> {
            when (val result = input as Result2<*>) {
                is Result2.Success -> {
                    // On success the program, which may be null, is wrapped with extra as a string
                    // into an action for the guide. A failure sends nothing, and the branch
                    // returns Unit either way.
                    val program = result.value as ExtendedProgramOnChannel?
                    val action = wi_2(2, program, extra as String)
                    (target as ProgramGuideViewModel).sendAction(action)
                    Result2.Success(Unit)
                }

                is Result2.Failure -> Result2.Failure<Unit>(result.error, result.message)
            }
            Unit
        }

        4 -> {
            (target as PlayerViewModel).onResult()
            // If preferenceStore or its entry is null, the safe calls skip the assignment, but
            // onResult has already run.
            AppState.preferenceStore?.entry?.value = extra as String
            Unit
        }

        else -> {
            val currentState = input as EpgUiState
            // Null days stay null. Otherwise each day whose id equals target's id is selected: ids
            // 1, 2, 3 with target id 2 give false, true, false.
            val updatedDays: List<DayItemVo>? = currentState.days?.map { day ->
                day.copy(isSelected = (target as DayItemVo).id == day.id)
            }
            val updatedCategories = currentState.channelCategories?.map { category ->
                category.copy(isSelected = ((extra as EpgGuideViewModel).selectedCategory?.let { selectedCategory ->
                    category.name == selectedCategory
                } ?: StringsKt.x(category.name, "Todos")))
            }
            // All other EpgUiState fields are carried over unchanged from the incoming state.
            currentState.copy(channelCategories = updatedCategories, days = updatedDays)
        }
    }
}
