/*
 * Selects a body by kind. Kind 0 passes a SaverScope and LineHeightStyle.Trim to R. Kinds 1 and 2,
 * and any other value, build actions from a dependency resolved by type in the Koin scope given as
 * the first argument. Those branches throw ClassCastException if that argument is not a Scope.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle
import app.api2.DownloadRepository
import app.cache.tcs.GetCachedTcsAction
import app.intent.PackageResolver
import app.profile3.OptInOrOutProfileUseCase
import app.settings.profile.UpdateRecommendationsProfileAction
import download2.SetDownloadStateAction
import org.koin.core.scope.Scope

// A Compose saver and several Koin factory lambdas merged into one class; [kind] selects the body.
class TrimFactoryDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        1 -> UpdateRecommendationsProfileAction(
            (p1 as Scope).get<OptInOrOutProfileUseCase>()
        )
        2 -> PackageResolver((p1 as Scope).get<GetCachedTcsAction>())
        0 -> R(p1 as SaverScope, p2 as LineHeightStyle.Trim)
        else -> SetDownloadStateAction((p1 as Scope).get<DownloadRepository>())
    }
}
