/*
 * Builds objects for a Koin container from one shared two-argument function, where the selector
 * fixed at construction chooses which branch each invoke call runs. Most branches cast the first
 * argument to a Scope and fetch constructor inputs with get, so those types must already be
 * registered. The factory-function branches also cast the second argument to ParametersHolder and
 * pass both on. Selector 1 instead takes a Compose SaverScope and a TextDirection. An argument of
 * the wrong type for the chosen selector fails with a ClassCastException at the cast.
 */
package app.di

import android.content.pm.PackageManager

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.style.TextDirection
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.npaw.youbora.lib6.plugin.Options
import com.orange.es.repository.di.createDcsRepository
import com.orange.es.wasabi.di.createCompass
import com.orange.es.wasabi.refactor.data.di.createTeamsRemoteDataSource
import com.orange.es.wasabi.refactor.mscmp.di.createMsCmpDataSource

import app.channels.NetworkTypeUtils
import app.channels.getDeviceId
import app.lineup.ApiUrls
import app.api.client.ApiClientFactory
import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared definition body; the selector picks which dependency or saver value is produced.
class DataSourceAndUseCaseDefinitions(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any selector outside 0 to 8, including a negative one, falls through to the else branch and
     * calls createCompass.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (selector) {
        0 -> createTeamsRemoteDataSource(first as Scope, second as ParametersHolder)

        1 -> SaversKt.h0(
            first as SaverScope,
            second as TextDirection
        )

        2 -> createMsCmpDataSource(first as Scope, second as ParametersHolder)

        3 -> {
            val scope = first as Scope
            Options().apply {
                val context = scope.androidContext()
                setAccountCode("YOUR_ACCOUNT_CODE")
                // The connection type is read only when the phone-state permission is granted at
                // the moment of the call; otherwise the fixed string UNKNOWN is reported and
                // NetworkTypeUtils is not called.
                setNetworkConnectionType(if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) NetworkTypeUtils.getConnectionType(context) else "UNKNOWN")
                setAppReleaseVersion("6.23.1")
                setContentCustomDimension1(getDeviceId(scope.androidContext()))
            }
        }

        4 -> {
            val scope = first as Scope
            // The OkHttp client and Gson both come from the scope, so both must be registered
            // before this definition resolves; the base URL is read from ApiUrls on each call.
            ApiClientFactory.create(scope.get<OkHttpClient>(), ApiUrls.baseUrl, scope.get<Gson>())
        }

        5 -> (first as Scope).get<app.api2.CatalogApi>().let {
            app.usecase.HouseholdUseCase(
                it
            )
        }

        6 -> (first as Scope).get<app.api2.AppConfigApi>().let {
            domain.appconfig.GetCachedAppConfigUseCase(
                it
            )
        }

        7 -> {
            val scope = first as Scope
            scope.get<app.subscription.HouseholdDataUseCase>().let {
                // The second constructor argument gets its type from the DeepLinkResolver
                // constructor and is resolved from the same scope.
                app.playback.DeepLinkResolver(
                    it,
                    scope.get()
                )
            }
        }

        8 -> createDcsRepository(first as Scope, second as ParametersHolder)

        else -> createCompass(first as Scope, second as ParametersHolder)
    }
}
