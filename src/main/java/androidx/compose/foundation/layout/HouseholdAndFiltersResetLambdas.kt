/*
 * Gathers ten lambda bodies into one Function1, with the stored integer selecting the body and any
 * value above 8 reaching the device-mode branch. Several branches forward the captured object and
 * argument to helpers. Others update a view model from a household response, reset a filters
 * screen, or derive a new UI state with copy. Side-effect branches return Unit, and state branches
 * return the copied state.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.AppBarKt
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import base.NavigationFragment
import app.player.viewmodel.ChannelViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.util.WasABIResponse
import app.device.DeviceIntent
import app.device.DevicesUiState
import app.vo.ErrorVO
import app.home2.FiltersFragment
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import navigation.applyText
import navigation.setVisible
import profile.pin.ProfileSelectionUiState
import app.state.FilterVisibility

/** Function shared by several lambdas; [dispatch] selects the body that runs. */
class HouseholdAndFiltersResetLambdas(@JvmField val captured: Any?, @JvmField val dispatch: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        return when (dispatch) {
            0 -> FlowLayoutKt.d(
                captured as Ref.ObjectRef<*>,
                p0 as Placeable
            )

            1 -> CoreTextFieldSemanticsModifierNode.e(
                captured as CoreTextFieldSemanticsModifierNode,
                p0 as FillableData
            )

            2 -> {
                @Suppress("UNCHECKED_CAST")
                AppBarKt.g(
                    captured as Function0<Float>,
                    p0 as GraphicsLayerScope
                )
            }

            3 -> {
                val error = p0 as ErrorVO
                (captured as NavigationFragment).dialogListener?.onDialogError(error)
                Unit
            }

            // On success, the household id is published, loading is cleared, and then refreshTask
            // is posted to the main handler. This order lets the refresh see the new id. On error,
            // only errorLiveData is set and loading is left unchanged.
            4 -> {
                val response = p0 as WasABIResponse
                val viewModel = captured as ChannelViewModel
                if (!response.hasError) {
                    viewModel.progressSource.value =
                        (response.model as RMGetHousehold).household?.id
                    viewModel.loadingSource.value = false
                    viewModel.mainHandler.post(viewModel.refreshTask)
                } else {
                    viewModel.errorLiveData.value = ErrorVO()
                }
                Unit
            }

            5 -> TypeReference.a(captured as TypeReference, p0 as KTypeProjection)

            6 -> SealedClassSerializer.b(
                captured as SealedClassSerializer<*>,
                p0 as ClassSerialDescriptorBuilder
            )

            // The filter state is reset regardless of the view: callbacks are cleared, offset and
            // pageIndex go back to 0, and the selection is dropped.
            7 -> {
                val filtersFragment = captured as FiltersFragment
                filtersFragment.filterCallbacks.clearFilters()
                filtersFragment.offset = 0
                val viewModel = filtersFragment.viewModel
                viewModel.pageIndex = 0
                viewModel.selectedFilter = null
                val binding = filtersFragment.binding
                // With no binding, only the state is reset. Otherwise the empty message is shown,
                // and both the rows and the optional scroll view are hidden.
                if (binding != null) {
                    binding.filtersEmptyIcon.setVisible(true)
                    binding.filtersEmptyText.applyText(
                        WasABI.getWordingString("filter.emptyMessage")
                    )
                    binding.filtersRows.setVisible(false)
                    binding.scrollView?.setVisible(false)
                }
                Unit
            }

            8 -> {
                val old = p0 as ProfileSelectionUiState
                old.copy(
                    pinHasReset = (captured as FilterVisibility) == FilterVisibility.VISIBLE
                )
            }

            else -> {
                val state = p0 as DevicesUiState
                // Only mode changes, taken from the captured ChangeMode intent.
                state.copy(mode = (captured as DeviceIntent.ChangeMode).mode)
            }
        }
    }
}
