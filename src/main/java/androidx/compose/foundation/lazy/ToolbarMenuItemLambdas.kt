/*
 * Runs one of fifteen bodies, chosen by a, on the captured b and the single argument p1. Some
 * branches return a value: a helper result, or a state copy with one field replaced. Others act on
 * a view model, view or activity held in b and return Unit. Each branch casts b and p1 to its own
 * types, so a must match what the caller passes.
 */
package androidx.compose.foundation.lazy

import devices.AccountSettingsViewModel
import androidx.compose.foundation.layout.RestoreInfoAndZappingLambdas
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.foundation.text.t3_2
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import app.ui.base.ScreenHost
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import com.orange.es.orangetv.presentation.view.component.actions.rentbutton.RentButton
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.DcsResultFunction
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMRestoreInfo
import com.orange.es.wasabi.util.notNull
import concurrent.launchAsyncResult
import app.databinding.BottomNavigationBinding
import app.device.DeviceIntent
import app.devices.viewmodel.DeviceSettingsViewModel
import devices.ui.ViewModelIntentHandler
import downloads.ui.DownloadsUiState
import app.vo.ErrorVO
import analytics3.EventType
import app.login3.LoginAction
import app.login3.LoginUiState
import app.model.ToolbarMenuItem
import app.navigation.Event
import app.login3.NavigationAction
import app.playback.LogoutAndClearAction
import app.profile2.WamProfileImageIndex
import profiles.selection.ProfilesViewModel
import app.result2.Result2

/** Lambdas capturing [b], selected by [a]. */
class ToolbarMenuItemLambdas(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> LazyListCacheWindowScope.a(b as Function2<Int, LazyLayoutKeyIndexMap, Unit>, p1 as LazyListPrefetchResultScope)
        1 -> SelectionGesturesKt.d(b as TextDragObserver, p1 as PointerInputChange)
        2 -> AppBarKt.u(b as TopAppBarState, p1 as IntSize)
        3 -> SliderDefaults.p(b as Placeable, p1 as Placeable.PlacementScope)
        4 -> SnapshotMutableStateImpl.f(b as SnapshotMutableStateImpl<Any?>, p1)
        // The restore info in p1 is wrapped in a reducer object and handed to the view model's
        // reduceState.
        5 -> {
            (b as AccountSettingsViewModel).reduceState(RestoreInfoAndZappingLambdas(p1 as WAMRestoreInfo, 5))
            Unit
        }
        // The branch returns whatever applyCompassZappingEventDelay returns for the config and the
        // delay in p1.
        6 -> DCS.applyCompassZappingEventDelay(b as WAMConfig, p1 as Long)
        // Returns a new state in which only errorDownloadId is replaced by the captured string.
        7 -> (p1 as DownloadsUiState).copy(errorDownloadId = b as String)
        8 -> {
            ((p1 as Event<*>).consume() as ErrorVO?)?.notNull(RestoreInfoAndZappingLambdas(b as ScreenHost, 6))
            Unit
        }
        9 -> {
            (b as RentButton).setOldPrice((p1 as Double).toFloat())
            Unit
        }
        10 -> {
            // The mapped result is not used further
            when (val result = p1 as Result2<*>) {
                is Result2.Success -> {
                    val imageIndex = result.value as WamProfileImageIndex
                    (b as ProfilesViewModel).run {
                        // The image-index reducer runs first and the second reducer runs after it,
                        // both on the same view model.
                        reduceState(DcsResultFunction(imageIndex, 4))
                        reduceState(t3_2(this, 10))
                    }
                    Result2.Success(Unit)
                }
                is Result2.Failure -> Result2.Failure<Unit>(result.error, result.details)
            }
            Unit
        }
        11 -> {
            (b as (Any?) -> Any?).invoke(DeviceIntent.UpdateDeviceName(p1 as String))
            Unit
        }
        12 -> {
            (b as DeviceSettingsViewModel).run {
                // The logout parameters are built from the shared instances of AppDcsParams and
                // ChannelListLoader.
                val params = LogoutAndClearAction.LogoutParams(AppDcsParams.instance, ChannelListLoader.instance)
                // Only a success callback is passed here.
                logoutUseCase.launchAsyncResult(
                    input = params,
                    onSuccess = ViewModelIntentHandler(this, 1)
                )
            }
            Unit
        }
        // Returns a new login state in which only password is replaced, taken from the captured
        // OnPasswordChanged action.
        13 -> (p1 as LoginUiState).copy(
            password = (b as LoginAction.LoginFormAction.OnPasswordChanged).password
        )
        else -> {
            // The steps run in order: the bottom navigation is reset, the launcher is opened, then
            // the title, the entry point and the PAGE analytics event are set from the same item.
            val item = p1 as ToolbarMenuItem
            (b as MainActivity).run {
                (binding as BottomNavigationBinding).bottomNavigation.reset()
                // The launcher for the item's entry point is opened through errorHandler.handle,
                // with the activity as context and the two fixed flags false and true.
                errorHandler.handle(NavigationAction.OpenLauncher(item.entryPoint), this, false, true)
                initialTitle = item.title.toString()
                mainViewModel.navigationEntryPoint = item.entryPoint
                analytics.track(EventType.PAGE, item.entryPoint)
            }
            Unit
        }
    }
}
