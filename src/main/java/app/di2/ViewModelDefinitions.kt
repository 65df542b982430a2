/*
 * Kinds 0, 1, 2 and 4 build a DownloadsViewModel, a GetProfileTypesUseCase, a GetCachedTcsUseCase
 * or a PlaybackUseCase from scope lookups. Kind 3 passes both arguments to ConcurrentWeakMap.b.
 * Any other kind creates a preferences DataStore whose file comes from DataStoreFactory. Every
 * case except kind 3 treats the first argument as a Scope, and none of those reads the second.
 */
package app.di2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.playback.PlaybackUseCase
import app.playback3.DataStoreFactory
import app.profile.usecase.GetProfileTypesUseCase
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import org.koin.core.scope.Scope
import tcs.usecases.GetCachedTcsUseCase
import toolbar.actions.DownloadsViewModel

class ViewModelDefinitions(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val module = first as Scope
                DownloadsViewModel(
                    module.get(),
                    module.get(),
                    module.get(),
                    module.get(),
                    module.get(),
                    module.get()
                )
            }

            1 -> {
                val module = first as Scope
                GetProfileTypesUseCase(
                    module.get(),
                    module.get()
                )
            }

            2 -> {
                val scope = first as Scope
                GetCachedTcsUseCase(
                    scope.get(),
                )
            }

            3 -> {
                ConcurrentWeakMap.b(first, second)
            }

            4 -> {
                val scope = first as Scope
                PlaybackUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }

            else -> {
                val appContext = (first as Scope).get<Context>()
                // DataStoreFactory is passed as the produceFile function, so the store asks it for
                // its file. Each call of this case creates a new DataStore, and DataStore allows
                // only one active instance per file in a process.
                PreferenceDataStoreFactory.create(
                    produceFile = DataStoreFactory(appContext, 1)
                )
            }
        }
    }
}
