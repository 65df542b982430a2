/*
 * Produces one of seven objects for Koin according to kind; most are plain constructors fed by
 * scope lookups, and two delegate to factory functions that also get the call parameters.
 */
package app.di2

import app.actions3.TeamInfoHandler
import app.profile3.OptInProfileUseCase
import usecase.ContinueWatchingUseCase
import app.usecases.BlockNasUseCase
import com.orange.es.repository.di.createNetflixRepository
import com.orange.es.wasabi.di.createDcsRemoteDataSource
import com.orange.es.remote.npvr.NpvrApi
import app.api.client.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class KoinDefinitionSetE(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> TeamInfoHandler(p1.get(), p1.get())
        // Rather than calling a constructor, kind 1 resolves the ApiClientProvider registered
        // under the "NPVR" qualifier and asks it to create an instance from NpvrApi's Java class.
        1 -> p1.get<ApiClientProvider>(StringQualifier("NPVR")).create(NpvrApi::class.java)
        2 -> ContinueWatchingUseCase(p1.get())
        3 -> OptInProfileUseCase(p1.get())
        4 -> BlockNasUseCase(p1.get())
        5 -> createNetflixRepository(p1, p2)
        else -> createDcsRemoteDataSource(p1, p2)
    }
}
