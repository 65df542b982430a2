/*
 * Routes a single untyped argument to one of seven bodies by selector. The bodies cover Koin
 * module configuration, Compose text and semantics calls, a fragment back-press hook, a channel
 * query on an SQLite connection and two UI state updates.
 */
package app.di

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.i
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteConnection
import app.device.DevicesUiState
import app.login3.LoginUiState
import app.navigation.BackPressListener
import com.orange.es.wasabi.database.ChannelDao_Impl
import com.orange.es.wasabi.refactor.data.di.configureApiModule
import org.koin.core.module.Module

// Shared body of several single-argument lambdas, picked by selector.
class StateReducerDispatcher(@JvmField val selector: Int) : Function1<Any, Any> {
    override fun invoke(param1: Any): Any {
        // Selectors of 6 and above, or negative ones, copy a LoginUiState with isLoading reset to
        // null.
        return when (selector) {
            0 -> configureApiModule(param1 as Module)
            1 -> TextFieldKeyInput.e(param1 as TextFieldPreparedSelection)
            2 -> i(param1 as SemanticsPropertyReceiver)
            3 -> {
                // A fragment that does not implement BackPressListener is left untouched, and the
                // branch returns Unit in both cases.
                val fragment = param1 as Fragment
                (fragment as? BackPressListener)?.onBackPressed()
                Unit
            }
            4 -> ChannelDao_Impl.queryPlatformChannelIdList(param1 as SQLiteConnection)
            // Returns a new DevicesUiState with isLoading set to true and every other field
            // copied, leaving the passed state as it was.
            5 -> (param1 as DevicesUiState).copy(isLoading = true)
            else -> (param1 as LoginUiState).copy(isLoading = null)
        }
    }
}
