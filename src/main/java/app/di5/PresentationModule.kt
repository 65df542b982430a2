package app.di5

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import app.startup2.SendInfoChannelQrViewModel

/**
 * The view models no other module declares: the programme sheet's and the QR login dialog's.
 */
object PresentationModule {
    val module: Module = module {
        viewModel { SendInfoChannelQrViewModel(get(), get()) }
    }
}
