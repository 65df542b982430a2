/*
 * Applies one of ten unary operations chosen by caseIndex to its argument and returns the result.
 * Branches 0 to 5 delegate to Compose, navigation, window-metric and DAO helpers. Branches 6 to 8
 * read or reset app state, and the fallback copies a login state. The only field is caseIndex, so
 * an instance behaves the same on every call.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material3.IconButtonKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHostKt
import androidx.sqlite.SQLiteConnection
import androidx.window.layout.WindowMetricsCalculator
import com.orange.es.wasabi.database.ChannelDao_Impl
import result.DataResult
import app.profile2.WamProfileList
import profile.pin.ProfileSelectionUiState
import app.login3.LoginUiState
import app.household.SubscriptionInfo

class GestureResultFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(_this: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                DragGestureDetectorKt.q(_this as Offset)
            }
            1 -> {
                IconButtonKt.o(_this as SemanticsPropertyReceiver)
            }
            2 -> {
                SaversKt.x(_this)
            }
            3 -> {
                NavHostKt.k(_this as AnimatedContentTransitionScope<NavBackStackEntry>)
            }
            4 -> {
                WindowMetricsCalculator.Companion.a(_this as WindowMetricsCalculator)
            }
            5 -> {
                ChannelDao_Impl.runChannelsStatement(_this as SQLiteConnection)
            }
            6 -> {
                // Reduces a profile result to the profile's id: Success with a profile yields its
                // id, while Success holding null and any Failure both yield null. A Success whose
                // value is not a WamProfile throws ClassCastException.
                val result = _this as DataResult<*>
                when (result) {
                    is DataResult.Success<*> -> (result.value as WamProfileList.WamProfile?)?.id
                    is DataResult.Failure -> null
                }
            }
            7 -> {
                val uiState = _this as ProfileSelectionUiState
                // Hides the PIN modal by copying the state with showPinModal false; all other
                // fields carry over unchanged.
                uiState.copy(showPinModal = false)
            }
            8 -> {
                (_this as SubscriptionInfo).externalId.value
            }
            else -> {
                // A new but equal LoginUiState, built the same way as in the mapper's fallback.
                val currentState = _this as LoginUiState
                currentState.copy()
            }
        }
    }
}
