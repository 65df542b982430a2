package app.di2

import app.browse.GridUseCase
import app.browse.LineUpElementsMapper
import app.browse.LoadAppsGridUseCase
import app.catalog2.TeamInfoUseCase
import app.consent.sync.UserConsentLoader
import app.content.details.SeriesListLoader
import app.content.details.VideoOrderService
import app.favorites.FavoriteTeamsUseCase
import app.feature.NrsUseCase
import app.home.viewmodel.AccountViewModel
import app.login.RegisterEvent
import app.netflix.GetNetflixRowByIdBusinessLogic
import app.netflix.UpdateNetflixRowBusinessLogic
import app.playback.ContentIdMapper
import app.playback.IdentityContentIdResolver
import app.playback.RefreshChannelsUseCase
import app.playback.VideoPlaybackUseCase
import app.playerinfo.CastViewModel
import app.profile3.ObserveSelectedProfileUseCase
import app.profile3.UpdateProfileUseCase2
import app.recording2.ProgramLookup
import app.recording2.RecordingContent
import app.rowaction.ClearRowUseCase
import app.rowaction.GetTerminalUseCase
import app.subscription.AddOttCatalogUseCase
import app.subscription.HouseholdDataUseCase
import app.subscription.NasBlockedDataUseCase
import app.subscription.OttCatalogsUseCase
import app.subscription.SubscribedServiceNamesUseCase
import app.subscriptions.SubscriptionsViewModel
import app.terminal2.ReplaceTerminalUseCase
import com.orange.es.wasabi.refactor.rtv.di.createChannelDataSource
import deeplink.DeepLinkUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import wam.quota.RecordingQuotaPercentage












/**
 * Koin definitions of this package whose target classes are not built yet: this file stays in
 * build-excludes.txt, and each definition moves back into its module (the object's name less
 * "Pending") once its class compiles.
 */

object DefinitionModulesPending {
    val firstModule = module {
        factory { LineUpElementsMapper(get(), get()) }
        factory { LoadAppsGridUseCase(get(), get()) }
        factory { ObserveSelectedProfileUseCase(get()) }
        factory { SeriesListLoader() }
        factory { VideoOrderService(get(), get(), get(), get(), get()) }
        factory { UserConsentLoader(get(), get(), get(), get()) }
        factory { ClearRowUseCase() }
        factory { GetTerminalUseCase() }
        factory { DeepLinkUseCase(get()) }
    }
}

object ViewModelModulePending {
    val module = module {
        factoryOf(::CastViewModel)
    }
}

object ApiServiceDefinitionsPending {
    val apiServiceDefinitions = module {
    viewModel {
        AccountViewModel(get())
    }
    factory {
        NasBlockedDataUseCase(get())
        ReplaceTerminalUseCase(get())
        // A missing binding for any of the seven types throws when this factory is invoked.
        VideoPlaybackUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}

object ChannelServiceDefinitionsPending {
    val channelServiceDefinitions = module {
    factory {
        FavoriteTeamsUseCase(get())
        // The dependency is resolved, but the use case is built without it
        get<UpdateNetflixRowBusinessLogic>()
        ClearRowUseCase()
        RefreshChannelsUseCase(get())
    }
}

object ContentServiceDefinitionsPending {
    val contentServiceDefinitions = module {
    factory {
        AddOttCatalogUseCase(get())
        UserConsentLoader(get(), get(), get(), get())
        ContentIdMapper(get())
    }
}

object ControllerServiceDefinitionsPending {
    val controllerServiceDefinitions = module {
    factory {
        OttCatalogsUseCase(get())
        ProgramLookup(get())
        IdentityContentIdResolver(get())
    }
}

object ListServiceDefinitionsPending {
    val listServiceDefinitions = module {
    viewModel {
        SubscriptionsViewModel(get())
    }
    factory {
        UpdateProfileUseCase2(get(), get())
        // The five arguments are matched by type, so two parameters of one type get the same
        // binding.
        GridUseCase(get(), get(), get(), get(), get())
    }
}

object MixedServiceDefinitionsPending {
    val mixedServiceDefinitions = module {
    factory {
        HouseholdDataUseCase(get())
        RecordingContent(get())
        // The scope and the call's parameters are passed through, so callers must supply whatever
        // parameters createChannelDataSource reads.
        createChannelDataSource(this, it)
        NrsUseCase(get(), get(), get())
    }
}

object ProfileServiceDefinitionsPending {
    val profileServiceDefinitions = module {
    factory {
        SubscribedServiceNamesUseCase(get())
        RecordingQuotaPercentage(get())
        RegisterEvent(get())
    }
}

object RowServiceDefinitionsPending {
    val rowServiceDefinitions = module {
    factory {
        TeamInfoUseCase(get())
        // The dependency is resolved, but the use case is built without it
        get<GetNetflixRowByIdBusinessLogic>()
        GetTerminalUseCase()
    }
}

object SessionServiceDefinitionsPending {
    val sessionServiceDefinitions = module {
}
