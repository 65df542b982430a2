/*
 * Lets one class stand in for many Koin definition bodies. Each instance keeps a fixed id, and
 * invoke switches on it to build a single object, mostly by resolving dependencies from the Scope
 * passed first. The second argument is a ParametersHolder where a branch forwards to a factory
 * function, a List for id 5, and ignored otherwise. Both arguments are untyped, so a caller must
 * pass exactly what its id's branch casts to, or the cast throws.
 */
package app.di

import analytics3.AnalyticsTracker
import app.api2.AppConfigApi
import app.api2.CatalogApi
import domain.appconfig.ReleaseCacheUseCase
import business.GetClientDataBusinessLogic
import app.usecase.AssetListUseCase
import com.orange.es.remote.deeplink.DeepLinkApi
import com.orange.es.repository.di.createStatsRepository
import com.orange.es.wasabi.di.createSessionManager
import com.orange.es.wasabi.refactor.data.di.createStatisticsRemoteDataSource
import app.subscription.HouseholdInfoUseCase
import kotlinx.serialization.e
import app.navigation.AppNavigator
import app.api.client.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.playback.ClearUserPropertyUseCase
import app.playback.LogAnalyticsEventUseCase
import kotlin.reflect.KClass

/** Definition bodies shared by several modules, selected by [id]. */
class DefinitionDispatcherA(
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 to 7 pick their own branches; any other value, negative ones included, falls to the
     * else branch and builds a session manager.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> createStatisticsRemoteDataSource(first as Scope, second as ParametersHolder)
            1 -> {
                val scope = first as Scope
                AnalyticsTracker(
                    scope.get<LogAnalyticsEventUseCase>(),
                    scope.get<ClearUserPropertyUseCase>(),
                    scope.get<AppNavigator>(),
                )
            }
            2 -> {
                val scope = first as Scope
                // Uses the ApiClientProvider registered under the DEEP_LINKS qualifier, not an
                // unqualified one, and has it create the DeepLinkApi implementation.
                scope.get<ApiClientProvider>(named("DEEP_LINKS")).create(DeepLinkApi::class.java)
            }
            3 -> {
                val scope = first as Scope
                ReleaseCacheUseCase(scope.get<AppConfigApi>())
            }
            4 -> {
                val scope = first as Scope
                AssetListUseCase(scope.get<CatalogApi>())
            }
            5 -> e(first as KClass<*>, second as List<*>)
            6 -> {
                val scope = first as Scope
                // Resolved but not passed on: the use case takes no arguments.
                scope.get<GetClientDataBusinessLogic>()
                HouseholdInfoUseCase()
            }
            7 -> createStatsRepository(first as Scope, second as ParametersHolder)
            else -> createSessionManager(first as Scope, second as ParametersHolder)
        }
    }
}
