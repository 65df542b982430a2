package app.di5

import app.apps.ChannelsLoader
import app.catalog.usecase.CurrentProgramsUseCase
import app.catalog.usecase.MergedAppsUseCase
import app.catalog.usecase.VideoPricingUseCase
import app.catalog2.SearchVideosUseCase
import app.usecase.PriceListUseCase
import app.usecase3.DownloadLoader
import app.usecase3.GetPartnerInfo
import app.usecase3.GetPurposeInfo
import app.usecase3.GetUserConsents
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module


/**
 * Koin definitions of this package whose target classes are not built yet: this file stays in
 * build-excludes.txt, and each definition moves back into its module (the object's name less
 * "Pending") once its class compiles.
 */

object DomainModulePending {
    val module: Module = module {
        factory { CurrentProgramsUseCase(get()) }
        factory { GetUserConsents(get()) }
        factory { GetPurposeInfo(get()) }
        factory { PriceListUseCase(get()) }
        factory { MergedAppsUseCase() }
        factory { DownloadLoader(get()) }
        factory { GetPartnerInfo(get()) }
        factory { VideoPricingUseCase() }
        factory { SearchVideosUseCase(get(), get(), get()) }
        factory { ChannelsLoader(get(), get()) }
    }
}
