/*
 * Builds one object per call for a Koin container: invoke casts its two untyped arguments to the
 * types the chosen case needs, then either passes them to a factory function or constructs a class
 * whose dependencies come from the Scope. caseIndex is a val, so one instance runs the same body
 * every time. A wrong argument type fails with ClassCastException at the cast, before any factory
 * runs.
 */
package app.di

import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.Z
import androidx.compose.ui.text.style.BaselineShift
import com.orange.es.repository.di.createTeamRepository
import com.orange.es.wasabi.di.createDcsRepository
import com.orange.es.wasabi.refactor.data.di.resolveProfileCompassEndPoint
import download2.AddDownloadAction
import app.ipaddress.PublicIpDataSource
import notifications.NotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.CatalogUseCase

/**
 * Several definition bodies held in one class; [caseIndex] selects the body that runs.
 */
class KoinDefinitionsFive(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Cases 1 and 2 expect a SaverScope rather than a Koin Scope as first, so each instance only
     * accepts the argument pair its own case names.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
    0 -> {
    resolveProfileCompassEndPoint(first as Scope, second as ParametersHolder)}
    1 -> {
    RangeSliderState.b(first as SaverScope, second as RangeSliderState)}
    2 -> {
    Z(first as SaverScope, second as BaselineShift)}
    3 -> {
    // get() infers the requested type from the constructor parameter; if the Scope has no matching
    // definition, Koin throws rather than returning null. Cases 3 to 6 ignore second.
    PublicIpDataSource((first as Scope).get())}
    4 -> {
    CatalogUseCase((first as Scope).get())}
    5 -> {
    NotificationUseCase((first as Scope).get())}
    6 -> {
    AddDownloadAction((first as Scope).get())}
    7 -> {
    // Any caseIndex outside 0..7, negative values included, reaches the createDcsRepository
    // branch.
    createTeamRepository(first as Scope, second as ParametersHolder)}
    else -> {
    createDcsRepository(first as Scope, second as ParametersHolder)}
}
}
