package app.di2

import app.browse.LineUpElementsMapper
import app.browse.LoadAppsGridUseCase
import app.consent.sync.UserConsentLoader
import app.content.details.SeriesListLoader
import app.content.details.VideoOrderService
import app.netflix.GetNetflixRowByIdBusinessLogic
import app.netflix.UpdateNetflixRowBusinessLogic
import app.playerinfo.CastViewModel
import app.profile3.ObserveSelectedProfileUseCase
import app.rowaction.ClearRowUseCase
import app.rowaction.GetTerminalUseCase
import com.orange.es.wasabi.refactor.rtv.di.createChannelDataSource
import deeplink.DeepLinkUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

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
        factory { DeepLinkUseCase(get()) }
    }
}

object ViewModelModulePending {
    val module = module {
        factoryOf(::CastViewModel)
    }
}

object ChannelServiceDefinitionsPending {
    val channelServiceDefinitions = module {
    factory {
        // The dependency is resolved, but the use case is built without it
        get<UpdateNetflixRowBusinessLogic>()
        ClearRowUseCase()
    }
    }
}

object ContentServiceDefinitionsPending {
    val contentServiceDefinitions = module {
    // All four arguments are resolved by type, in constructor order.
    factory {
        UserConsentLoader(get(), get(), get(), get())
    }
    }
}

object MixedServiceDefinitionsPending {
    val mixedServiceDefinitions = module {
    factory {
        // The scope and the call's parameters are passed through, so callers must supply whatever
        // parameters createChannelDataSource reads.
        createChannelDataSource(this, it)
    }
    }
}

object RowServiceDefinitionsPending {
    val rowServiceDefinitions = module {
    factory {
        // The dependency is resolved, but the use case is built without it
        get<GetNetflixRowByIdBusinessLogic>()
        GetTerminalUseCase()
    }
    }
}
