/*
 * Runs one of five bodies by kind. Kind 0 passes a SaverScope and an AnnotatedString.Range to Q.
 * Kinds 1 to 3 build handlers and use cases from dependencies resolved in the Koin scope passed
 * first. Any other kind hands the scope and the Koin parameters to createRightTvApi.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import app.actions3.OttCatalogToggleHandler
import app.api2.ContentApi
import app.cache.tcs.GetCachedTcsAction
import app.profile.usecase.ProfileSelectionUseCase
import app.profile3.GetProfileImageIndexUseCase
import app.recordings.ViewingHistoryUseCase
import app.usecases.AddOttCatalogUseCase
import app.usecases.RemoveOttCatalogUseCase
import com.orange.es.wasabi.di.createRightTvApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// A Compose saver and several Koin factory lambdas merged into one class; [kind] selects the body.
class RangeFactoryDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        1 -> OttCatalogToggleHandler(
            (p1 as Scope).get<AddOttCatalogUseCase>(),
            p1.get<RemoveOttCatalogUseCase>()
        )
        2 -> ViewingHistoryUseCase((p1 as Scope).get<ContentApi>())
        3 -> GetProfileImageIndexUseCase(
            (p1 as Scope).get<ProfileSelectionUseCase>(),
            p1.get<GetCachedTcsAction>()
        )
        // The range is cast with a star projection, so a range of any item type is accepted.
        0 -> Q(p1 as SaverScope, p2 as AnnotatedString.Range<*>)
        else -> createRightTvApi(p1 as Scope, p2 as ParametersHolder)
    }
}
