/*
 * Dispatches on caseIndex like the other lambda classes, but each instance also holds
 * capturedTarget, an object fixed at construction that the chosen branch casts and uses along with
 * the call argument. Indices 0 to 4 pass both to helpers. The rest update a password-recovery
 * state, report an error on the home screen, register a zapping event, mark a cast session
 * disconnected, or set a button icon. A mismatched argument or target fails with
 * ClassCastException.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.material3.RangeSliderState
import androidx.lifecycle.viewModelScope
import androidx.room.RoomConnectionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ui.base.BaseViewModel
import app.ui.base.ScreenHost
import cast.UnableToCompleteOperationException
import app.cast2.CastSessionManager
import com.orange.es.orangetv.presentation.view.component.actions.imagetextbutton.ImageTextButton
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.model.WAMRestoreInfo
import contract.ConnectionState
import device.DeviceConfig
import app.home.HomeViewModel
import app.player.viewmodel.ChannelViewModel
import app.profile2.WamProfileList
import recoverpassword.RecoverPasswordUiState
import app.result2.Result2
import app.login.RegisterEvent
import app.async.UseCase
import app.vo.ErrorVO
import kotlin.jvm.internal.Ref

class RestoreInfoAndZappingLambdas(val capturedTarget: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            return when (caseIndex) {
                0 -> {
                    FlowColumnOverflow.Companion.f(capturedTarget as Function3<*, *, *, *>, p1 as FlowLayoutOverflowState)
                }
                1 -> {
                    p1 as Int
                    LazyListIntervalContent.e(p1, capturedTarget)
                }
                2 -> {
                    SelectionLayoutKt.a(capturedTarget as Ref.BooleanRef, p1 as SelectableInfo)
                }
                3 -> {
                    p1 as Boolean
                    RangeSliderState.a(capturedTarget as RangeSliderState, p1)
                }
                4 -> {
                    p1 as SupportSQLiteDatabase
                    RoomConnectionManager.a(capturedTarget as RoomConnectionManager, p1)
                }
                5 -> {
                    p1 as RecoverPasswordUiState
                    // The fourth argument is true exactly when the captured WAMRestoreInfo has a
                    // non-null code; restore info without a code yields false.
                    RecoverPasswordUiState.copyWithDefaults(p1, null, null, null, (capturedTarget as WAMRestoreInfo).code != null, 31)
                }
                6 -> {
                    p1 as ErrorVO
                    val homeViewModel = (capturedTarget as ScreenHost).homeViewModel
                    (homeViewModel.value as HomeViewModel).hideLoading()
                    val value: BaseViewModel = homeViewModel.value as HomeViewModel
                    value.errorLiveData.postValue(p1)
                    Unit
                }
                7 -> {
                    p1 as Result2
                    // Only a Success registers the zapping event; a Failure is rewrapped with the
                    // same error and details, and nothing is registered.
                    if (p1 is Result2.Success) {
            val profile = p1.value as WamProfileList.WamProfile?
            val viewModel = capturedTarget as ChannelViewModel
            val viewModelScope = viewModel.viewModelScope
            val type = EventCompassType.TYPE_ZAPPING.type
            val modelExternalId = DeviceConfig.current.modelExternalId
            // A null profile is allowed: profileId is then null and the event is still registered.
            val profileId = profile?.id
            val channelId = viewModel.channelId
            val params = RegisterEvent.Params(channelId, profileId, modelExternalId, type)
            UseCase.invokeWithDefaults(viewModel.registerEvent, viewModelScope, params, null, 12)
            Result2.Success(Unit)
        } else if (p1 is Result2.Failure) {
            Result2.Failure(p1.error, p1.details)
        } else {
            throw NoWhenBranchMatchedException()
        }
                    Unit
                }
                8 -> {
                    p1 as UnableToCompleteOperationException
                    val castSessionManager = capturedTarget as CastSessionManager
                    // The state is set before the activity is touched, so it is updated even when
                    // activity is null and hideLoading is skipped.
                    castSessionManager.connectionState = ConnectionState.DISCONNECT
                    
                    castSessionManager.activity?.hideLoading()
                    Unit
                }
                else -> {
                    // Reached by any index other than 0 to 8, for example 9 or -1; the argument
                    // must be an Int.
                    p1 as Int
                    (capturedTarget as ImageTextButton).setLeftIcon(p1)
                    Unit
                }
            }
        }
    }
