/*
 * Chooses one of nine object builders by the instance's fixed id when invoked. Ids 1 and 3
 * construct objects with no dependencies and ignore both arguments. Id 5 expects a KClass and a
 * List. Ids 0, 7 and every unlisted id delegate the Scope and ParametersHolder to factory
 * functions, and the remaining ids resolve a single dependency from the Scope.
 */
package app.di

import app.api2.ClientEventApi
import app.subscription.LastReminderOptinUseCase
import app.cast2.CastSessionManager
import com.orange.es.remote.compass.profile.ProfileCompassApi
import com.orange.es.repository.di.createSearchRepository
import com.orange.es.wasabi.di.createAccessManager
import com.orange.es.wasabi.refactor.data.di.createSearchRemoteDataSource
import app.events.ClientEventsUseCase
import kotlinx.serialization.d
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.repository.ProfileCompassDataSourceImpl
import app.usecases.SetLastReminderOptinUseCase
import app.subscription.StubUseCase
import kotlin.reflect.KClass

/** Definition bodies shared by several modules, selected by [id]. */
class DefinitionDispatcherC(
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> createSearchRemoteDataSource(first as Scope, second as ParametersHolder)
            // Neither argument is read, so any values, null included, work for this id.
            1 -> CastSessionManager()
            2 -> {
                val scope = first as Scope
                ProfileCompassDataSourceImpl(scope.get<ProfileCompassApi>())
            }
            3 -> StubUseCase()
            4 -> {
                val scope = first as Scope
                ClientEventsUseCase(scope.get<ClientEventApi>())
            }
            // This is the only branch that takes no Scope; an argument of any other type fails at
            // the cast.
            5 -> d(first as KClass<*>, second as List<*>)
            6 -> {
                val scope = first as Scope
                SetLastReminderOptinUseCase(scope.get<LastReminderOptinUseCase>())
            }
            7 -> createSearchRepository(first as Scope, second as ParametersHolder)
            else -> createAccessManager(first as Scope, second as ParametersHolder)
        }
    }
}
