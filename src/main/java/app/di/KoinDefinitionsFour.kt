/*
 * Typed form of the index dispatcher: invoke takes the Koin Scope and ParametersHolder directly,
 * so the bodies need no casts. Only case 0 uses the holder. The other cases fill each constructor
 * parameter with scope.get(), which resolves by that parameter's declared type.
 */
package app.di

import app.browse.LoadAppsGridUseCase
import com.orange.es.wasabi.database.LocalDataSourceImpl
import com.orange.es.wasabi.refactor.data.di.resolvePcwEndPoint
import app.scene.ProgramGuideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.SearchContentsUseCase
import profile.GetCurrentProfileUseCase

/**
 * Several definition bodies held in one class; [caseIndex] selects the body that runs.
 */
class KoinDefinitionsFour(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when (caseIndex) {
    0 -> {
    resolvePcwEndPoint(scope, holder)}
    1 -> {
    // There is one get() per constructor parameter, evaluated left to right. If any type lacks a
    // definition, Koin throws before the view model is created.
    ProgramGuideViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())}
    2 -> {
    GetCurrentProfileUseCase(scope.get())}
    3 -> {
    LoadAppsGridUseCase(scope.get(), scope.get())}
    4 -> {
    SearchContentsUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())}
    else -> {
    // Fallback for any caseIndex outside 0..4.
    LocalDataSourceImpl(scope.get(), scope.get())}
}
}
