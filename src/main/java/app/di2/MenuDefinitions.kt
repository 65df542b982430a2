/*
 * Answers two untyped arguments according to kind. Kind 0 builds a map of entries for
 * AboutSettingsProvider under named qualifiers, kind 1 a PopularContentUseCase, kind 2 an
 * AppVersionUpdater, kind 3 the app configuration repository, and any other kind returns a
 * Section's id. Cases that need a scope cast the first argument to Scope and throw
 * ClassCastException for anything else. Only kind 3 reads the second argument.
 */
package app.di2

import app.actions3.AboutSettingsProvider
import app.api2.ContentApi
import app.content.model.Section
import app.playback.AppVersionUpdater
import app.recordings.PopularContentUseCase
import com.orange.es.repository.di.createAppConfigurationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class MenuDefinitions(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // Each qualifier name here matches a key of the MAP_LOAD_HANDLERS map in
                // ViewModelModule, which binds AboutSettingsProvider implementations under those
                // same strings.
                val module = first as Scope
                mapOf(
                    KoinEntries.namedPair(
                        AboutSettingsProvider::class.java,
                        module,
                        named("audioAndSubtitles"),
                        null,
                        "audioAndSubtitles"
                    ),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("accessMoreContent"), null, "accessMoreContent"),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("myFavoriteTeam"), null, "myFavoriteTeam"),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("aboutApp"), null, "aboutApp"),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("channelsManage"), null, "channelsManage"),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("contents"), null, "contents"),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("myFavoriteTeam"), null, "myFavoriteTeam"),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("pinAndParentalControls"), null, "pinAndParentalControls"),
                    KoinEntries.namedPair(AboutSettingsProvider::class.java, module, named("downloadManagement"), null, "downloadManagement"),
                )
            }

            1 -> {
                val scope = first as Scope
                // The type is given as a KClass, so this lookup asks for a ContentApi explicitly
                // instead of inferring it from the constructor parameter.
                PopularContentUseCase(scope.get(ContentApi::class))
            }

            2 -> {
                AppVersionUpdater()
            }

            3 -> {
                // This is the one case that reads the second argument, which must be the
                // ParametersHolder of the definition call.
                createAppConfigurationRepository(first as Scope, second as ParametersHolder)
            }

            else -> {
                (first as Section).id
            }
        }
    }
}
