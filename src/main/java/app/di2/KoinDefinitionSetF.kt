/*
 * Resolves one of five objects for Koin by kind: four constructors take their dependencies from
 * the scope by type, and any other kind passes the scope and parameters to
 * createNotificationsRepository.
 */
package app.di2

import app.actions3.ProfileUpdateHandler
import app.recordings.DeleteContentUseCase
import com.orange.es.repository.di.createNotificationsRepository
import app.firebase.FirebaseDeviceIdentifierDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetF(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> ProfileUpdateHandler(p1.get(), p1.get())
        1 -> FirebaseDeviceIdentifierDataSource(p1.get(), p1.get())
        2 -> DeleteContentUseCase(p1.get())
        3 -> app.feature.ClientDataBlockedUseCase(p1.get())
        else -> createNotificationsRepository(p1, p2)
    }
}
