/*
 * Chooses one of nine values by kind, much like the other module factories. Unlike them, it does
 * not treat its two arguments the same way for every kind. Most kinds read a Koin Scope and
 * ParametersHolder, but kind 1 is a Compose saver step that takes a SaverScope and an
 * AnnotatedString. Kind 2 assembles the EPG program view model from nine scope lookups. Kind 7
 * reads a DAO from the shared AppDatabase.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SaversKt
import app.api2.ClientDataApi
import app.api2.ConsentApi
import app.api2.DownloadRepository
import app.api2.RecordingApi
import app.download.quota.NpvrQuotaLoader
import app.playback.LivePlayerInfoUseCase
import app.playback.RecordingDeletionUseCase
import app.playback.UserActionUseCase
import app.elements.GetRecordingByProgramIdUseCase
import app.epg.EpgProgramViewModel
import app.epg.alert2.GetProgramAlertUseCase
import app.epg.alert2.ToggleAlertUseCase
import app.configuration.AppConfigurationUseCase
import app.recording2.RecordingOrder
import analytics3.AnalyticsTracker
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.di.createEpgApi
import com.orange.es.wasabi.refactor.data.di.resolveMicroserviceEndPoint
import download2.RefreshDownloadTicketsAction
import consent.GetPurposeInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tcs.usecases.GetTcsForProfileUseCase

/** Koin definition (or saver) whose built value is selected by [kind]. */
class FeatureModuleFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts only when it runs, so a kind may take argument types that differ from the
     * other kinds. A wrong pairing fails only when that kind is invoked.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> resolveMicroserviceEndPoint(first as Scope, (second as ParametersHolder))
        // Only this kind expects a SaverScope and an AnnotatedString instead of a Scope and a
        // ParametersHolder, so it cannot be registered as a Koin definition.
        1 -> SaversKt.n(first as SaverScope, (second as AnnotatedString))
        2 -> {
            val scope = first as Scope
            // The nine lookups are passed in constructor order. Any type not defined in the graph
            // makes this whole view model fail to build. RecordingOrder, RecordingDeletionUseCase
            // and GetRecordingByProgramIdUseCase are the same types ServiceModuleFactory injects
            // into ContentDetailViewModel.
            EpgProgramViewModel(
                scope.get(GetTcsForProfileUseCase::class, null, null),
                scope.get(AppConfigurationUseCase::class, null, null),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(GetRecordingByProgramIdUseCase::class, null, null),
                scope.get(GetProgramAlertUseCase::class, null, null),
                scope.get(ToggleAlertUseCase::class, null, null),
                scope.get(RecordingDeletionUseCase::class, null, null),
                scope.get(RecordingOrder::class, null, null),
                scope.get(LivePlayerInfoUseCase::class, null, null),
            )
        }
        // Kinds 3 to 6 each wrap a single scoped API or repository. They ignore the second
        // argument and never cast it.
        3 -> NpvrQuotaLoader((first as Scope).get(RecordingApi::class, null, null))
        4 -> GetPurposeInfo((first as Scope).get(ConsentApi::class, null, null))
        5 -> RefreshDownloadTicketsAction((first as Scope).get(DownloadRepository::class, null, null))
        6 -> UserActionUseCase((first as Scope).get(ClientDataApi::class, null, null))
        7 -> {
            val scope = first as Scope
            // Returns a DAO taken from the AppDatabase resolved in the scope, not the database
            // itself. Whether callers share one database instance depends on how AppDatabase is
            // defined.
            scope.get<AppDatabase>(androidx.collection.a_2.e(scope, "\$this\$single", second as ParametersHolder, "it", AppDatabase::class.java), null, null).getNetflixConfigurationDao()
        }
        else -> createEpgApi(first as Scope, (second as ParametersHolder))
    }
}
