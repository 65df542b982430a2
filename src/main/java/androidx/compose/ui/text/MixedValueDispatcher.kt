/*
 * Applies one of seven single-argument bodies picked by kind. The bodies range from calls on a
 * SQLite connection or database to UI state copies with error text filled in. Each body casts its
 * argument to the type it needs, so a wrong type throws ClassCastException. Kind 0 passes its
 * argument to i0 without a cast.
 */
package androidx.compose.ui.text

import android.animation.Animator
import androidx.core.animation.b
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.pin.PinConfigUiState
import app.vps.VpsUiState
import bridge.InteractiveUrlContinuation
import bridge.ServiceAdapter
import bridge.ServiceSerializer
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.ProgramDao_Impl

// Several single-argument lambdas merged into one class; [kind] selects the body that runs.
class MixedValueDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(kind) {
        5 -> {
            // The common error wording becomes errorMessage, and the returned copy also has
            // isLoading set to false.
            val title = WasABI.getWordingString("common.error")
            WasABI.getWordingString("recordings.error.removeRecord")
            (p1 as VpsUiState).copy(isLoading = false, errorMessage = title)
        }
        0 -> i0(p1)
        1 -> b(p1 as Animator)
        2 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(p1 as SupportSQLiteDatabase)
        // The same list goes both to the adapter and to the continuation built from the service
        // name string.
        3 -> { val ids = p1 as List<*>; ServiceSerializer(ServiceAdapter(ids, InteractiveUrlContinuation.create("app.cash.zipline.internal.bridge.StateFlowZiplineService", ids))) }
        4 -> ProgramDao_Impl.deleteEpgIntervals(p1 as SQLiteConnection)
        else -> (p1 as PinConfigUiState).copy(errorMessage = WasABI.getWordingString("pin.config.error.actual.match"))
    }
}
