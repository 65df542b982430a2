/*
 * Builds one of four objects per call, selected by kind: the vertical programme list source, a
 * SceneUseCase, a SeriesListLoader, or, for any kind other than 0 to 2, an AdUrlResolver from
 * three scope lookups. The ParametersHolder is never read.
 */
package app.di2

import app.playback.AdUrlResolver
import app.catalog.usecase.SceneUseCase
import app.content.details.SeriesListLoader
import app.usecase.EntityAvailabilityUseCase
import com.orange.es.wasabi.remote.impl.GetProgramsRemoteDataSourceVerticalImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EpgDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                GetProgramsRemoteDataSourceVerticalImpl(scope.get())
            }

            1 -> {
                SceneUseCase(scope.get())
            }

            2 -> {
                // The availability logic is resolved from the scope, but the loader is built without it
                scope.get<EntityAvailabilityUseCase>()
                SeriesListLoader()
            }

            else -> {
                AdUrlResolver(scope.get(), scope.get(), scope.get())
            }
        }
    }
}
