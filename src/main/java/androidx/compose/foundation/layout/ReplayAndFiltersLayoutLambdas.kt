/*
 * Holds ten lambda bodies in one Function1, choosing among them by the integer stored next to the
 * captured object. Any value above 8 clears MainActivity errors. Some branches forward to helpers.
 * Others react to a one-shot event, a replay response or a visibility flag, or build a fresh
 * settings state. Branches that only cause side effects return Unit.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import base.NavigationFragment
import app.player.viewmodel.ChannelViewModel
import com.orange.es.orangetv.presentation.view.component.actions.imagetextbutton.ImageTextButton
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.notNull
import app.vo.ErrorVO
import app.home2.FiltersFragment
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.navigation.Event
import navigation.setVisible
import profileedit.ProfileEditAction
import profiles.selection.ProfileSelectionViewModel
import ui.SettingsUiState

/** Function shared by several lambdas; [dispatch] selects the body that runs. */
class ReplayAndFiltersLayoutLambdas(@JvmField val captured: Any?, @JvmField val dispatch: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        return when (dispatch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                FlowLayoutKt.e(
                    captured as MutableVector<Placeable>,
                    p0 as Placeable.PlacementScope
                )
            }

            1 -> RoomSQLiteQuery.c(
                captured as RoomSQLiteQuery,
                p0 as SQLiteStatement
            )

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val unit = (p0 as Event<Unit>).getContentIfNotHandled()
                if (unit != null) {
                    unit.notNull(OpenSessionLambdas(captured as NavigationFragment, 4))
                }
                Unit
            }

            3 -> {
                val response = p0 as WasABIResponse
                val viewModel = captured as ChannelViewModel
                // Success uses postValue, which delivers later on the main thread. The error path
                // assigns errorLiveData's value directly.
                if (!response.hasError) {
                    viewModel.replaySource.postValue(false)
                } else {
                    viewModel.errorLiveData.value = ErrorVO()
                }
                Unit
            }

            4 -> SealedClassSerializer.a(
                captured as SealedClassSerializer<*>,
                p0 as ClassSerialDescriptorBuilder
            )

            5 -> {
                (captured as ImageTextButton).setText(p0 as String)
                Unit
            }

            6 -> {
                val visible = p0 as Boolean
                val fragment = captured as FiltersFragment
                // The true branch hides the primary layout and shows the secondary one; the false
                // branch restores both.
                if (visible) {
                    // With a null binding, neither layout changes.
                    fragment.binding?.primaryLayout?.setVisible(false)
                    fragment.binding?.secondaryLayout?.setVisible(true)
                } else {
                    fragment.binding?.primaryLayout?.setVisible(true)
                    fragment.binding?.secondaryLayout?.setVisible(false)
                }
                Unit
            }

            7 -> {
                (captured as ProfileSelectionViewModel).dispatchIntent(p0 as ProfileEditAction)
                Unit
            }

            8 -> {
                val state = p0 as SettingsUiState
                // toList copies the captured list, so later changes to that ArrayList do not reach
                // the new state.
                val devices = (captured as ArrayList<*>).toList()
                // The existing device error message is kept, the second argument is fixed to
                // false, and devices is replaced.
                SettingsUiState(state.deviceErrorMessage, false, devices)
            }

            else -> {
                (captured as MainActivity)
                    .getErrorHandler()
                    .clearErrors()
                Unit
            }
        }
    }
}
