/*
 * Creates one of seven objects per invoke, chosen by kind; five come from constructors with scope
 * lookups, while the last two hand the scope and parameters to outside factory functions.
 */
package app.di2

import app.actions3.AnalyticsEventAction
import com.orange.es.repository.di.createCmpRepository
import com.orange.es.wasabi.di.createOrangeInterceptor
import npvr.NpvrRemoteDataSourceImpl
import preferences.PreferenceSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetC(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> AnalyticsEventAction(p1.get())
        1 -> NpvrRemoteDataSourceImpl(p1.get())
        2 -> app.profile3.GetSelectedProfileUseCase(p1.get())
        3 -> PreferenceSettings(p1.get())
        4 -> app.usecases.AddOttCatalogUseCase(p1.get(), p1.get())
        // Only the factory branches forward p2, so call-time parameters matter there alone.
        5 -> createCmpRepository(p1, p2)
        else -> createOrangeInterceptor(p1, p2)
    }
}
