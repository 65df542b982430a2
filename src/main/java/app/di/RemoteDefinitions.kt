/*
 * Maps an index to one of eight builders: most are Koin definitions that create data sources, use
 * cases and an API client, and one is a Compose saver branch. Callers must pass arguments that
 * match the selected branch, because a mismatch throws ClassCastException at the cast.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.v
import app.cache.tcs.ReleaseCacheAction
import com.orange.es.remote.dcs.DcsApi
import com.orange.es.repository.di.createRtvRepository
import com.orange.es.wasabi.di.createRightTvBis
import com.orange.es.wasabi.refactor.data.di.createNrsRemoteDataSource
import kotlin.jvm.functions.Function2
import app.login.LoginCompassWithSelectedProfile
import app.api.client.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.usecases.SendInfoChannelQrUseCase

// Shared by Koin definitions and a Compose saver, so arguments are cast per case.
class RemoteDefinitions(val index: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> createNrsRemoteDataSource(first as Scope, second as ParametersHolder)
            // This is the only branch whose arguments are not a scope and holder, and both are
            // passed straight through.
            1 -> v(first as SaverScope, second as Shadow)
            // Fetches the client provider registered under the DCS_API qualifier, then asks it for
            // a DcsApi implementation; an unqualified provider binding would not match this
            // lookup.
            2 -> (first as Scope).get<ApiClientProvider>(named("DCS_API")).create(DcsApi::class.java)
            3 -> SendInfoChannelQrUseCase(
                (first as Scope).get()
            )

            4 -> ReleaseCacheAction(
                (first as Scope).get()
            )
            5 -> {
                val scope = first as Scope
                LoginCompassWithSelectedProfile(
                    scope.get(),
                    scope.get()
                )
            }

            6 -> createRtvRepository(first as Scope, second as ParametersHolder)
            else -> createRightTvBis(first as Scope, second as ParametersHolder)
        }
    }
}
