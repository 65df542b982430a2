/*
 * Koin definition body: kind selects one of four objects, the first three built directly from
 * scope lookups by type, and every other kind delegating to createTcsRepository with the scope and
 * parameters.
 */
package app.di2

import app.elements.SceneRowsByGenreLoader
import settings.usecase.ParentalControlSettingsBuilder
import com.orange.es.repository.di.createTcsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetI(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> ParentalControlSettingsBuilder(p1.get(), p1.get())
        1 -> SceneRowsByGenreLoader(p1.get(), p1.get())
        2 -> app.playback.InstallationIdUseCase(p1.get())
        else -> createTcsRepository(p1, p2)
    }
}
