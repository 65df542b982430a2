/*
 * Builds Koin-managed objects from one class: each instance carries a fixed kind, and invoke
 * receives the resolving Scope and the definition's ParametersHolder, then returns the object that
 * kind selects. Most branches pull their constructor arguments from the scope, so those types must
 * already be resolvable in the same Koin graph. The other branches hand both scope and holder to
 * module-level create functions.
 */
package app.di

import android.content.Context
import app.api2.CatalogApi
import app.api2.CompassRepositoryApi
import app.api2.DeepLinkRepositoryApi
import app.channels.WifiStatusMonitor
import app.lineup.ApiUrls
import app.profile.usecase.GetSelectedProfileUseCase
import app.program.ProgramLookup
import app.feature.VideoPlayerInfoUseCase
import app.usecase.GetProgramPresentation
import com.google.gson.Gson
import com.orange.es.repository.di.createPresentationScreenRepository
import com.orange.es.wasabi.di.createWamDcs
import com.orange.es.wasabi.refactor.data.di.createRecordingsRemoteDataSource
import app.api.client.ApiClientFactory
import deeplink.ChannelsDao
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition whose built dependency is selected by [kind]. */
class DataModuleFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Both casts run before the kind check, so every branch fails with ClassCastException
        // unless it gets a Scope first and a ParametersHolder second.
        val scope = first as Scope
        val holder = second as ParametersHolder
        // Kinds 0 to 6 are matched explicitly; any other value, including negatives, falls to the
        // else branch and builds via createWamDcs.
        return when (kind) {
            0 -> createRecordingsRemoteDataSource(scope, holder)
            // Needs a Context definition in the scope, or resolution fails when this kind is
            // requested.
            1 -> WifiStatusMonitor(scope.get(Context::class, null, null))
            // The OkHttpClient and Gson come from the scope, while the base URL is always
            // ApiUrls.DEFAULT, so every client built by this kind targets the same URL.
            2 -> ApiClientFactory.create(scope.get<OkHttpClient>(androidx.collection.a_2.e(scope, "\$this\$factory", holder, "it", OkHttpClient::class.java), null, null), ApiUrls.DEFAULT, scope.get<Gson>(Gson::class, null, null))
            3 -> GetProgramPresentation(scope.get(CatalogApi::class, null, null), scope.get(ProgramLookup::class, null, null))
            4 -> ChannelsDao(scope.get(DeepLinkRepositoryApi::class, null, null))
            5 -> VideoPlayerInfoUseCase(scope.get(CompassRepositoryApi::class, null, null), scope.get(GetSelectedProfileUseCase::class, null, null))
            6 -> createPresentationScreenRepository(scope, holder)
            else -> createWamDcs(scope, holder)
        }
    }
}
