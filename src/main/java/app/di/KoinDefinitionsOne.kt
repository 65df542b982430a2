/*
 * Returns one dependency per call for Koin definitions, choosing the body by caseIndex and casting
 * the untyped arguments to what that body expects. Most cases resolve a single constructor
 * argument from the Scope or hand Scope and ParametersHolder to a factory function. Case 2 builds
 * an API client from an OkHttpClient and a Gson taken from the Scope, plus a base URL that can be
 * overridden. Cases 1 and 5 take SaverScope or CoroutineContext pairs instead of a Scope.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue
import com.google.gson.Gson
import com.orange.es.repository.di.createDeepLinkRepository
import com.orange.es.wasabi.di.createSceneRepository
import com.orange.es.wasabi.refactor.data.di.resolveSearchCompassEndPoint
import config.ConfigRepositoryImpl
import download2.GetVideoDownloadInfoAction
import kotlin.coroutines.CoroutineContext
import app.api.client.ApiClientFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecase.ItemUseCase

/**
 * Several definition bodies held in one class; [caseIndex] selects the body that runs.
 */
class KoinDefinitionsOne(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> resolveSearchCompassEndPoint(first as Scope, second as ParametersHolder)
            1 -> TextFieldValue.a(first as SaverScope, second as TextFieldValue)
            2 -> {
                val scope = first as Scope
                // The explicit OkHttpClient type tells get() which definition to fetch, because a
                // local val gives the call nothing else to infer from.
                val client: OkHttpClient = scope.get()
                // The TCS host is a setting (system property "app.tcs.url"); its default is the given host.
                ApiClientFactory.create(client, System.getProperty("app.tcs.url", "https://dcs.tv.example/mob/api/mstcs/v1/"), scope.get<Gson>())
            }
            // Cases 3, 4 and 6 read only first and ignore second.
            3 -> ItemUseCase((first as Scope).get())
            4 -> ConfigRepositoryImpl((first as Scope).get())
            5 -> CoroutineContext.DefaultImpls.a(first as CoroutineContext, second as CoroutineContext.Element)
            6 -> GetVideoDownloadInfoAction((first as Scope).get())
            // Case 7 and the fallback forward both arguments unchanged; any index outside 0..7
            // reaches createSceneRepository.
            7 -> createDeepLinkRepository(first as Scope, second as ParametersHolder)
            else -> createSceneRepository(first as Scope, second as ParametersHolder)
        }
    }
}
