/*
 * Produces service-level objects chosen by kind. Its main job is to assemble
 * ContentDetailViewModel from thirty-two scoped dependencies. Arguments are cast inside each
 * branch, so every kind other than 1, 2, 3, 4 and 5 also casts the second argument to a
 * ParametersHolder. Some branches construct types that this file's own view model or other module
 * factories consume, such as ChannelDataFetcher and UserUseCase. Those links only hold if the same
 * Koin graph registers these definitions.
 */
package app.di

import app.api2.BrowsingApi
import app.api2.ClientDataApi
import app.api2.ConsentApi
import app.browse.ActiveTicketsUseCase
import app.catalog.usecase.ContentListUseCase
import app.channels.WifiStatusMonitor
import app.configuration.AppConfigurationUseCase
import app.content.details.AggregatedContentUseCase
import app.content.details.GetContentUseCase
import app.content.details.GetMovieInfoUseCase
import app.content.details.SeriesLoader
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.elements.GetRecordingByProgramIdUseCase
import app.elements.RecordingsLoader
import app.epg.alert2.InsertAlertUseCase
import app.feature.EligibilityStatusUseCase
import app.notifications2.DeleteNotification
import app.playback.ChannelDataFetcher
import app.playback.GetContributorsDetailsUseCase
import app.playback.GetExtendedProgramUseCase
import app.playback.GetOrderVideoUseCase
import app.playback.GetPrepaidBalanceUseCase
import app.playback.GetProgramUseCase
import app.playback.OrderVideoUseCase
import app.playback.PlayerInfoFetcher
import app.playback.PricingMatrixUseCase
import app.playback.RecordingDeletionUseCase
import app.playback.SearchProgramsUseCase
import app.playback.UserUseCase
import app.playback.WishListSyncUseCase
import app.playback.WishListUpdater
import app.preferences.usecase.GetPlayVideosWithWifiPreference
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.recording2.RecordingContent
import app.recording2.RecordingOrder
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.di.createAccessManagerApi
import com.orange.es.wasabi.refactor.data.di.resolveMsnRetrofit
import com.orange.es.wasabi.repository.ChannelRepository
import download2.GetDownloadByIdAction
import consent.GetPartnerInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tcs.usecases.GetTcsForProfileUseCase

/** Koin definition whose built dependency is selected by [kind]. */
class ServiceModuleFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Casting happens per branch, so kinds 1 to 5 never touch the second argument and accept any
     * value there.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> resolveMsnRetrofit(first as Scope, (second as ParametersHolder))
        1 -> {
            val scope = first as Scope
            // All thirty-two lookups must match the constructor's parameter order and types.
            // Adding or reordering a constructor parameter means changing this list in step.
            // GetSelectedProfileUseCase here is the app.profile3 type, which is a different class
            // from the app.profile.usecase one DataModuleFactory injects, so the two need separate
            // definitions. WifiStatusMonitor is the type DataModuleFactory kind 1 constructs.
            ContentDetailViewModel(
                scope.get(GetTcsForProfileUseCase::class, null, null),
                scope.get(AppConfigurationUseCase::class, null, null),
                scope.get(AggregatedContentUseCase::class, null, null),
                scope.get(EligibilityStatusUseCase::class, null, null),
                scope.get(RecordingOrder::class, null, null),
                scope.get(RecordingDeletionUseCase::class, null, null),
                scope.get(InsertAlertUseCase::class, null, null),
                scope.get(GetExtendedProgramUseCase::class, null, null),
                scope.get(DeleteNotification::class, null, null),
                scope.get(GetMovieInfoUseCase::class, null, null),
                scope.get(SeriesLoader::class, null, null),
                scope.get(GetPrepaidBalanceUseCase::class, null, null),
                scope.get(OrderVideoUseCase::class, null, null),
                scope.get(GetOrderVideoUseCase::class, null, null),
                scope.get(ActiveTicketsUseCase::class, null, null),
                scope.get(GetContributorsDetailsUseCase::class, null, null),
                scope.get(PlayerInfoFetcher::class, null, null),
                scope.get(WishListUpdater::class, null, null),
                scope.get(WishListSyncUseCase::class, null, null),
                scope.get(GetDownloadByIdAction::class, null, null),
                scope.get(PricingMatrixUseCase::class, null, null),
                scope.get(SearchProgramsUseCase::class, null, null),
                scope.get(GetProgramUseCase::class, null, null),
                scope.get(ChannelDataFetcher::class, null, null),
                scope.get(GetRecordingByProgramIdUseCase::class, null, null),
                scope.get(RecordingContent::class, null, null),
                scope.get(GetContentUseCase::class, null, null),
                scope.get(RecordingsLoader::class, null, null),
                scope.get(GetSelectedProfileUseCase::class, null, null),
                scope.get(LoginAndUpdateProfileUseCase::class, null, null),
                scope.get(WifiStatusMonitor::class, null, null),
                scope.get(GetPlayVideosWithWifiPreference::class, null, null),
            )
        }
        // Kinds 2 to 5 each wrap a single scoped API or repository.
        2 -> ContentListUseCase((first as Scope).get(BrowsingApi::class, null, null))
        3 -> GetPartnerInfo((first as Scope).get(ConsentApi::class, null, null))
        // Constructs the same ChannelDataFetcher type that kind 1 resolves for the view model.
        4 -> ChannelDataFetcher((first as Scope).get(ChannelRepository::class, null, null))
        5 -> UserUseCase((first as Scope).get(ClientDataApi::class, null, null))
        6 -> {
            val scope = first as Scope
            // Returns the EPG interval DAO taken from the resolved AppDatabase.
            scope.get<AppDatabase>(androidx.collection.a_2.e(scope, "\$this\$single", second as ParametersHolder, "it", AppDatabase::class.java), null, null).getEpgIntervalDao()
        }
        else -> createAccessManagerApi(first as Scope, (second as ParametersHolder))
    }
}
