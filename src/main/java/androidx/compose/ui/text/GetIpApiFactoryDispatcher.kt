/*
 * Dispatches two arguments to one of seven builders chosen by the selector. Selector 0 passes a
 * saver scope and a list to g0. The other selectors read the first argument as a Koin scope and
 * the second as parameters, then resolve dependencies with get. Each type they ask for must
 * therefore already be resolvable in that scope, or the call fails.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import app.api.client.ApiClientProvider
import app.catalog.usecase.NotificationsUseCase
import app.usecase.VideoRecommendationUseCase
import com.orange.es.remote.getip.GetIPApi
import com.orange.es.repository.di.createDownloadsRepository
import com.orange.es.wasabi.di.createDiDependency
import download2.GetAllDownloadsAction
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Saver and Koin definition lambdas, picked by [selector]. */
class GetIpApiFactoryDispatcher(@JvmField val selector: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (selector) {
            0 -> g0(p0 as SaverScope, p1 as List<*>)
            // Fetches the ApiClientProvider registered under the GETIP qualifier and asks it to
            // create a GetIPApi implementation.
            1 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; s.get<ApiClientProvider>(named("GETIP")).create(GetIPApi::class.java) }
            2 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; VideoRecommendationUseCase(s.get(), s.get(), s.get()) }
            3 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; NotificationsUseCase(s.get()) }
            4 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; GetAllDownloadsAction(s.get()) }
            // Selectors 5 and 6 pass both the scope and the parameters to create functions, unlike
            // the branches above, which ignore the parameters.
            5 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; createDownloadsRepository(s, params) }
            else -> { val s = p0 as Scope; val params = p1 as ParametersHolder; createDiDependency(s, params) }
        }
    }
}
