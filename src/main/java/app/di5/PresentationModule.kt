package app.di5

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import app.epg.EpgProgramViewModel
import app.startup2.SendInfoChannelQrViewModel
import app.callbacks.ShareDeepLinkViewModel
import app.home.viewmodel.ElementsGridViewModel
import app.home2.BrowseViewModel
import app.player.viewmodel.ContinueWatchingViewModel
import app.home.viewmodel.MyTvViewModel
import scene.SceneViewModel
import viewmodel.callbacks.PlayerViewModel

/**
 * The view models no other module declares: the programme sheet's, the QR login dialog's, the
 * eligibility dialogs' (by position: the first-commit definition names arguments the constructor
 * lacks) and the social share screen's.
 */
object PresentationModule {
    val module: Module = module {
        viewModel { EpgProgramViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { SendInfoChannelQrViewModel(get(), get()) }
        viewModel { PlayerViewModel(get(), get(), get(), get(), get()) }
        viewModel { ShareDeepLinkViewModel(get(), get()) }
        viewModel { ElementsGridViewModel(get()) }
        viewModel { BrowseViewModel(get(), get(), get(), get(), get()) }
        viewModel { ContinueWatchingViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { MyTvViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { SceneViewModel(get(), get(), get(), get(), get()) }
        viewModel { search3.StartupViewModel(get()) }
    }
}
