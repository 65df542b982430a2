package app.di5

import app.startup2.SendInfoChannelQrViewModel
import app.epg.EpgProgramViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models no other module declares: the programme sheet's and the QR login dialog's.
 */
object PresentationModule {
    val module: Module = module {
        viewModel { EpgProgramViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { SendInfoChannelQrViewModel(get(), get()) }
    }
}
