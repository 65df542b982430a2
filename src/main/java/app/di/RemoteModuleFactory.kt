/*
 * Returns remote, DAO and use-case objects chosen by kind. The scope and holder are cast up front,
 * so every kind needs Koin arguments. Kinds 0, 1 and the default pass both arguments to
 * module-level builders. Kinds 2, 3, 5 and 6 resolve their inputs from the scope, and kind 4 is
 * built with no inputs.
 */
package app.di

import app.actions2.TcsActionHandler
import app.api2.ConsentApi
import app.api2.TcsApi
import app.playback.AdImageFetcher
import app.playback.UpdateNorvaRenUseCase
import app.playback.UserActionUseCase
import app.playback.UserUseCase
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.di.createDcsApi
import com.orange.es.wasabi.refactor.data.di.resolveMsCmpRetrofit
import com.orange.es.wasabi.refactor.netflix.di.createNetflixDataSource
import consent.DownloadLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition whose built dependency is selected by [kind]. */
class RemoteModuleFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        val holder = second as ParametersHolder
        return when (kind) {
            0 -> resolveMsCmpRetrofit(scope, holder)
            1 -> createNetflixDataSource(scope, holder)
            2 -> TcsActionHandler(scope.get(TcsApi::class, null, null))
            3 -> DownloadLoader(scope.get(ConsentApi::class, null, null))
            // Takes no dependencies; each invocation constructs a new instance.
            4 -> AdImageFetcher()
            // Resolves UserUseCase and UserActionUseCase, which ServiceModuleFactory kind 5 and
            // FeatureModuleFactory kind 6 construct.
            5 -> UpdateNorvaRenUseCase(scope.get(UserUseCase::class, null, null), scope.get(UserActionUseCase::class, null, null))
            // Returns the download DAO taken from the resolved AppDatabase.
            6 -> scope.get<AppDatabase>(androidx.collection.a_2.e(scope, "\$this\$single", holder, "it", AppDatabase::class.java), null, null).getDownloadDao()
            else -> createDcsApi(scope, holder)
        }
    }
}
