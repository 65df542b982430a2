/*
 * Maps its argument through one of nine operations selected by caseIndex and holds no state of its
 * own. Branches delegate to gesture, font, window-metric, database and dependency-module helpers,
 * or read fields of download items and subscriptions. Branch 4 runs a DAO statement on the
 * SQLiteConnection it is given, so the caller supplies the connection the work runs on.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceResult
import androidx.sqlite.SQLiteConnection
import androidx.window.layout.WindowMetricsCalculator
import download.DownloadItem
import com.orange.es.wasabi.database.AppsDao_Impl
import com.orange.es.wasabi.refactor.netflix.di.NetflixModuleKt
import org.koin.core.module.Module
import app.household.SubscriptionInfo
import app.login3.LoginUiState
import result.DataResult

class GestureMapperFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                DragGestureDetectorKt.r(p0 as Offset)
            }
            1 -> {
                FontFamilyResolverImpl.e(p0 as TypefaceResult.Immutable)
            }
            2 -> {
                WindowMetricsCalculator.Companion.b(p0 as WindowMetricsCalculator)
            }
            3 -> {
                (p0 as DownloadItem).id
            }
            4 -> {
                AppsDao_Impl.runAppsStatement(p0 as SQLiteConnection)
            }
            5 -> {
                NetflixModuleKt.configureNetflixModule(p0 as Module)
            }
            6 -> {
                // Only type-checks the DataResult and returns Unit, so success and failure are
                // treated alike.
                p0 as DataResult<*>
                Unit
            }
            7 -> {
                (p0 as SubscriptionInfo).externalId.value
            }
            else -> {
                // copy() with no arguments returns a new LoginUiState equal to the current one. A
                // comparison by identity sees a new instance, while a comparison by equals sees no
                // change.
                val currentState = p0 as LoginUiState
                currentState.copy()
            }
        }
    }
}
