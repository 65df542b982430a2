package androidx.compose.ui.text

import androidx.sqlite.SQLiteConnection
import app.vps.VpsUiState
import com.orange.es.wasabi.database.NotificationsDao_Impl
import com.orange.es.wasabi.di.registerNetworkDefinitions
import org.koin.core.module.Module

// Several single-argument lambdas merged into one class; [kind] selects the body that runs.
class ModuleDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind 3 and any other value not listed fall to the else branch and need a Koin Module.
     */
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> q(p1)
        1 -> NotificationsDao_Impl.queryAllNotifyPrograms(p1 as androidx.sqlite.SQLiteConnection)
        // Only the where-to-watch flag is set; all other state fields carry over.
        2 -> (p1 as VpsUiState).copy(showWhereToWatch = true)
        else -> (p1 as Module).registerNetworkDefinitions()
    }
}
