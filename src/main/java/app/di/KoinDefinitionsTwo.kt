/*
 * Typed dispatcher: invoke receives the Koin Scope and ParametersHolder directly, and caseIndex
 * chooses what to build. Case 0 and the fallback pass both arguments to factory functions. The
 * other cases construct classes whose parameters are each filled by scope.get(), resolved by the
 * parameter's declared type.
 */
package app.di

import com.orange.es.wasabi.refactor.compass.di.providePSCompassDataSource
import com.orange.es.wasabi.refactor.data.di.resolveMssRetrofit
import app.configuration.AppConfigurationUseCase
import download2.GetCompleteDownloadsAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profiles.AddProfileUseCase
import profiles.selection.ProfileSelectionViewModel

/**
 * Several definition bodies held in one class; [caseIndex] selects the body that runs.
 */
class KoinDefinitionsTwo(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when (caseIndex) {
    0 -> {
    resolveMssRetrofit(scope, holder)}
    1 -> {
    // Lookups run left to right; if any parameter type has no definition, Koin throws and nothing
    // is constructed.
    ProfileSelectionViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())}
    2 -> {
    AddProfileUseCase(scope.get(), scope.get(), scope.get())}
    3 -> {
    AppConfigurationUseCase(scope.get(), scope.get(), scope.get(), scope.get())}
    4 -> {
    GetCompleteDownloadsAction(scope.get())}
    else -> {
    // Reached for any caseIndex outside 0..4.
    providePSCompassDataSource(scope, holder)}
}
}
