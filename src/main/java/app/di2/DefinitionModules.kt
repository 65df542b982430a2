package app.di2

import com.orange.es.wasabi.remote.GetProgramListDataSource
import com.orange.es.wasabi.remote.impl.GetProgramsRemoteDataSourceVerticalImpl
import app.browse.ActiveTicketsUseCase
import app.browse.GridUseCase
import app.browse.LineUpElementsMapper
import app.browse.LoadAppsGridUseCase
import app.browse.LoadPageUseCase
import app.browse.WamBrowsingBlockUseCase
import app.configuration.AppConfigurationUseCase
import app.consent.sync.ConsentSyncTask
import app.consent.sync.UserConsentLoader
import app.content.details.AggregatedContentUseCase
import app.content.details.ContentListCountUseCase
import app.content.details.GetContentUseCase
import app.content.details.GetVideoListUseCase
import app.content.details.RecommendationsUseCase
import app.content.details.SeriesListLoader
import app.content.details.SeriesLoader
import app.content.details.VideoAssetInfoUseCase
import app.content.details.VideoOrderService
import app.elements.RecordingAwareElementsLoader
import app.elements.RecordingChannelImageLoader
import app.elements.RecordingElementsUseCase
import app.elements.RecordingListSync
import app.elements.RecordingListSyncUseCase
import app.elements.RecordingsLoader
import app.preferences.usecase.GetPlayVideosWithWifiPreference
import app.preferences.usecase.SetPlayVideosWithWifiPreference
import app.profile3.AddProfileUseCase
import app.profile3.AppConfigProfileUseCase
import app.profile3.DeleteProfileUseCase
import app.profile3.GetProfileListUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.profile3.ObserveSelectedProfileUseCase
import app.profile3.OptInOrOutProfileUseCase
import app.profile3.OptInProfileUseCase
import app.profile3.UpdateProfileUseCase
import app.profile3.UpdateProfileUseCase2
import app.recording2.RecordingContent
import app.rowaction.ClearRowUseCase
import app.rowaction.GetTerminalUseCase
import app.team.LoadTeamsUseCase
import app.team.SaveUserTeamUseCase
import app.terminal2.ReplaceTerminalUseCase
import app.terminal2.StartScreenUseCase
import app.usecases.GetHouseholdSubscriptionsUseCase
import app.usecases.GetMemberListUseCase
import app.usecases.GetOfferSubscriptionUseCase
import app.usecases.GetSortedHouseholdItemsUseCase
import app.usecases.SendInfoChannelQrUseCase
import app.videos.VideoAggregatedUseCase
import deeplink.CreateShortDeepLink
import deeplink.DeepLinkUseCase
import tcs.usecases.ApiUrlsUseCase
import tcs.usecases.GetCachedTcsUseCase
import tcs.usecases.GetTcsForProfileUseCase
import tcs.usecases.GetTcsUseCase
import wam.quota.RecordingQuotaFetch
import wam.quota.RecordingQuotaPercentage
import wording.AppWordingUseCase
import org.koin.dsl.module

object DefinitionModules {
    /**
     * The use cases the screens run, each a factory at the root scope (the module body of
     * androidx.compose.foundation.content.internal.SwitchingFunction1, case 3, as plain Koin
     * definitions).
     */
    val firstModule = module {
        factory { LoadPageUseCase(get(), get(), get(), get(), get(), get()) }
        factory { WamBrowsingBlockUseCase(get(), get(), get(), get(), get()) }
        factory { LineUpElementsMapper(get(), get()) }
        factory { GridUseCase(get(), get(), get(), get(), get()) }
        factory { LoadAppsGridUseCase(get(), get()) }
        factory { RecordingAwareElementsLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { RecordingElementsUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { ActiveTicketsUseCase(get()) }
        factory { SaveUserTeamUseCase(get()) }
        factory { LoadTeamsUseCase(get()) }
        factory { AppConfigProfileUseCase(get()) }
        factory { GetProfileListUseCase(get()) }
        factory { StartScreenUseCase(get(), get()) }
        factory { OptInProfileUseCase(get()) }
        factory { OptInOrOutProfileUseCase(get(), get()) }
        factory { LoginAndUpdateProfileUseCase(get(), get()) }
        factory { UpdateProfileUseCase2(get(), get()) }
        factory { AddProfileUseCase(get(), get(), get()) }
        factory { DeleteProfileUseCase(get(), get(), get()) }
        factory { SendInfoChannelQrUseCase(get()) }
        factory { GetSelectedProfileUseCase(get()) }
        factory { ObserveSelectedProfileUseCase(get()) }
        factory { UpdateProfileUseCase(get(), get()) }
        factory { SetPlayVideosWithWifiPreference(get()) }
        factory { GetPlayVideosWithWifiPreference(get()) }
        factory { SeriesLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { RecommendationsUseCase(get(), get()) }
        factory { ContentListCountUseCase(get()) }
        factory { SeriesListLoader() }
        factory { GetVideoListUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { AggregatedContentUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { VideoOrderService(get(), get(), get(), get(), get()) }
        factory { VideoAssetInfoUseCase(get()) }
        factory { GetContentUseCase(get()) }
        factory { RecordingContent(get()) }
        factory { RecordingQuotaFetch(get()) }
        factory { RecordingQuotaPercentage(get()) }
        factory { RecordingChannelImageLoader(get(), get()) }
        factory { RecordingListSync(get(), get(), get(), get()) }
        factory { RecordingsLoader(get(), get()) }
        factory { RecordingListSyncUseCase(get(), get(), get(), get()) }
        factory { UserConsentLoader(get(), get(), get(), get()) }
        factory { ConsentSyncTask() }
        factory { ReplaceTerminalUseCase(get()) }
        factory { ClearRowUseCase() }
        factory { GetTerminalUseCase() }
        factory { GetSortedHouseholdItemsUseCase(get()) }
        factory { GetHouseholdSubscriptionsUseCase(get()) }
        factory { GetOfferSubscriptionUseCase(get()) }
        factory { GetMemberListUseCase(get()) }
        factory { VideoAggregatedUseCase(get()) }
        factory { GetTcsForProfileUseCase(get(), get(), get()) }
        factory { GetTcsUseCase(get()) }
        factory { GetCachedTcsUseCase(get()) }
        factory { ApiUrlsUseCase() }
        factory { AppConfigurationUseCase(get(), get(), get(), get()) }
        factory { DeepLinkUseCase(get()) }
        factory { CreateShortDeepLink(get()) }
        factory { AppWordingUseCase(get()) }
    }

    /**
     * The programme list source the channel repository reads (the module body of
     * app.epg.ErrorStateReducer's last case): a factory, so each lookup gets a new instance.
     */
    val secondModule = module {
        factory<GetProgramListDataSource> { GetProgramsRemoteDataSourceVerticalImpl(get()) }
    }

}
