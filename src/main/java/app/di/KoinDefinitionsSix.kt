/*
 * Produces one Koin definition result per call, with caseIndex choosing the body and invoke
 * casting its untyped arguments. Case 2 builds a ProfileSelectionViewModel with one Scope lookup
 * per parameter. Case 5 builds LoginUseCase from named arguments. Case 1 works on a SaverScope and
 * an AnchoredDraggableState, not a Scope.
 */
package app.di

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.saveable.SaverScope
import app.auth.LoginUseCase
import com.orange.es.wasabi.database.SceneLocalDataSourceImpl
import com.orange.es.wasabi.refactor.data.di.resolveMssEndPoint
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.usecase.ObserveSelectedProfileUseCase
import profiles.selection.ProfileSelectionViewModel
import app.team.LoadTeamsUseCase

/**
 * Several definition bodies held in one class; [caseIndex] selects the body that runs.
 */
class KoinDefinitionsSix(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
    0 -> {
    resolveMssEndPoint(first as Scope, second as ParametersHolder)}
    1 -> {
    // At runtime the cast checks only the raw AnchoredDraggableState class, never its Any? type
    // argument.
    AnchoredDraggableState.b(first as SaverScope, second as AnchoredDraggableState<Any?>)}
    2 -> {
    val scope = first as Scope
    ProfileSelectionViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())}
    3 -> {
    ObserveSelectedProfileUseCase((first as Scope).get())}
    4 -> {
    LoadTeamsUseCase((first as Scope).get())}
    5 -> {
    // With named arguments, each get() takes its requested type from the parameter it is bound to.
    // The written order therefore changes only when each lookup runs, not which type it asks for.
    val scope = first as Scope
    // dependencies are resolved in this order, not in constructor order
    LoginUseCase(loginRtvBusinessLogic = scope.get(), getClientDataHouseHoldInfo = scope.get(), getCachedTCSBusinessLogic = scope.get(), getHouseholdSubscriptionsBusinessLogic = scope.get(), loginCompass = scope.get(), wamUserConfig = scope.get())}
    else -> {
    // Fallback for any caseIndex outside 0..5.
    SceneLocalDataSourceImpl((first as Scope).get())}
}
}
