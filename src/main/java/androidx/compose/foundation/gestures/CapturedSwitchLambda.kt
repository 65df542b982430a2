/*
 * Adapts several unrelated one-argument calls to a single function type. Each instance pairs a
 * captured value with a case index, and invoke picks the call by that index, casting both values
 * to the types that call needs. The last branch feeds a remote quota result into a recordings view
 * model.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDeepLink
import androidx.navigation.internal.NavDestinationImpl
import androidx.sqlite.SQLiteConnection

import com.orange.es.wasabi.database.NotificationsDao_Impl

import app.home.viewmodel.BaseRecordingsViewModel
import app.result.RemoteResult

/**
 * Both fields are fixed at construction. caseIndex decides what type capturedValue must have, and
 * any index other than 0 to 4 reaches the view model branch.
 */
class CapturedSwitchLambda(@JvmField val capturedValue: Any?, @JvmField val caseIndex: Int) :
    (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> return a(capturedValue as State<*>, obj as Float)
            1 -> return FlowRowOverflow.a(
                capturedValue as Function3<*, *, *, *>,
                obj as FlowLayoutOverflowState
            )
            2 -> return LazyStaggeredGridState.c(
                capturedValue as LazyStaggeredGridState,
                obj as Float
            )
            3 -> return NavDestinationImpl.d(capturedValue as NavDeepLink, obj as String)
            4 -> return NotificationsDao_Impl.queryDeleteNotifyProgram(
                capturedValue as String,
                obj as SQLiteConnection
            )
            else -> {
                // Publishes the quota pair, or clears it when the request failed.
                val result = obj as RemoteResult<*>
                val viewModel = capturedValue as BaseRecordingsViewModel
                if (result is RemoteResult.Success) {
                    // A Success whose value is not a Pair fails this cast and publishes nothing.
                    val quota = (result as RemoteResult.Success).value as Pair<*, *>
                    (viewModel.quotaLiveData.value as MutableLiveData<Any?>).value = quota
                    return Unit
                } else if (result !is RemoteResult.Failure) {
                    // Only Success and Failure are handled, so any other RemoteResult subtype
                    // throws here.
                    throw NoWhenBranchMatchedException()
                } else {
                    (viewModel.quotaLiveData.value as MutableLiveData<Any?>).value = null
                    return Unit
                }
            }
        }
    }
}
