/*
 * Calls one of eight bodies, chosen by the constructor's int. Each body casts the captured value
 * and the argument to the types it expects, so a wrong type fails with ClassCastException at the
 * cast. Most bodies forward to a static helper and return that helper's result. The
 * network-callback body and the last body return Unit. The last body takes an Outcome for a
 * captured AccountViewModel, updates its state and, on success only, launches a RefreshAccountTask
 * in that view model's scope.
 */
package androidx.compose.foundation.layout

import account.AccountViewModel
import account.RefreshAccountTask
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.compose.material3.DragHandleKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.mo_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLinkStyles
import androidx.lifecycle.viewModelScope
import androidx.navigation.internal.NavDestinationImpl
import androidx.sqlite.SQLiteConnection
import com.orange.es.wasabi.database.NotificationsDao_Impl
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.result.Outcome
import state.StateReducers
import validation.ValidationException

/**
 * Single-argument callback whose body is selected by [a]; [b] is the value
 * captured for that body.
 */
class AccountResultLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> FlowRowOverflow.Companion.d(b as Function3<Any?, Any?, Any?, Any?>, p1 as FlowLayoutOverflowState)
        1 -> DragHandleKt.c(b as Placeable, p1 as Placeable.PlacementScope)
        2 -> TextKt.g(b as TextLinkStyles, p1 as AnnotatedString.Range<*>)
        3 -> NavDestinationImpl.a(b as Bundle, p1 as String)
        4 -> NotificationsDao_Impl.queryById(b as String, p1 as SQLiteConnection)
        // Registers the argument as the default-network callback on the captured
        // ConnectivityManager. It yields Unit instead of the result of that call.
        5 -> {
            (b as ConnectivityManager).registerDefaultNetworkCallback(p1 as ConnectivityManager.NetworkCallback)
            Unit
        }
        6 -> PluginGeneratedSerialDescriptor.a(b as PluginGeneratedSerialDescriptor, p1 as Int)
        else -> {
            val result = p1 as Outcome<*>
            val viewModel = b as AccountViewModel
            // This update runs before the result is checked, so it applies after both success and
            // failure.
            viewModel.updateState(mo_2(2))
            if (result is Outcome.Success<*>) {
                viewModel.updateState(androidx.navigation.internal.k(2))
                // The refresh starts only after success. It runs in viewModelScope, which cancels
                // its work when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = RefreshAccountTask(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
            } else if (result is Outcome.Failure<*>) {
                val fail = result.error
                // Only a ValidationException changes state further. Any other error leaves only
                // the first update in place.
                if (fail is ValidationException) {
                    // Reason ordinals 0, 1 and 3 each lead to a different state update. Ordinal 2
                    // and any ordinal above 3 fall through with no change.
                    when (fail.reason.ordinal) {
                        0 -> viewModel.updateState(androidx.compose.foundation.ScrollStateAndPinErrorLambdas(5))
                        1 -> viewModel.updateState(StateReducers(1))
                        3 -> viewModel.updateState(androidx.compose.ui.text.u(6))
                    }
                }
            } else throw NoWhenBranchMatchedException()
            Unit
        }
    }
}
