/*
 * Produces Koin definition results from one class: caseIndex picks the body and invoke casts the
 * untyped arguments. Case 2 differs from a plain lookup. It fetches the ApiClientProvider
 * registered under the RTV_NEW qualifier and asks it to create an RtvApi. Case 3 needs no
 * dependencies, and case 1 expects a SaverScope and a LinkAnnotation.Url rather than a Scope.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Y
import app.catalog.usecase.MergedAppsUseCase
import com.orange.es.remote.rtv.RtvApi
import com.orange.es.repository.di.createCompassRepository
import com.orange.es.wasabi.di.createRecordingsRepository
import com.orange.es.wasabi.refactor.data.di.resolveProfileRetrofit
import com.orange.es.wasabi.refactor.sessionManager.di.createDataSource
import download2.GetDownloadsListAction
import app.api.client.ApiClientProvider
import app.notifications.InsertNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Several definition bodies held in one class; [caseIndex] selects the body that runs.
 */
class KoinDefinitionsThree(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
    0 -> {
    resolveProfileRetrofit(first as Scope, second as ParametersHolder)}
    1 -> {
    Y(first as SaverScope, second as LinkAnnotation.Url)}
    // The qualifier selects the RTV_NEW definition, which is a separate registration from an
    // unqualified ApiClientProvider. The trailing cast throws ClassCastException if create returns
    // another type.
    2 -> {
    (first as Scope).get<ApiClientProvider>(named("RTV_NEW")).create(RtvApi::class.java) as RtvApi}
    3 -> {
    // Takes no dependencies, so both arguments are ignored and each call constructs a new
    // instance.
    MergedAppsUseCase()}
    4 -> {
    InsertNotificationUseCase((first as Scope).get())}
    5 -> {
    createDataSource(first as Scope, second as ParametersHolder)}
    6 -> {
    GetDownloadsListAction((first as Scope).get())}
    7 -> {
    // Any caseIndex outside 0..7 falls through to createRecordingsRepository.
    createCompassRepository(first as Scope, second as ParametersHolder)}
    else -> {
    createRecordingsRepository(first as Scope, second as ParametersHolder)}
}
}
