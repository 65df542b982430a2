package app.di3

import android.content.Context
import app.actions2.ActionHandler
import app.actions3.AboutAppInfoProvider
import app.actions3.OttCatalogToggleHandler
import app.actions3.ProfileUpdateHandler
import app.callback.handler.VoPlayerController
import app.download.DownloadManager
import app.elements.SceneElementsLoader2
import app.login.LoginCompass
import app.login.LoginCompassWithProfile
import app.login.LoginCompassWithSelectedProfile
import app.netflix.row.ConfigRepositoryImpl
import app.player.BasePlayerFragment
import app.provider.HistorySource
import org.koin.core.module.Module
import org.koin.dsl.module
import settings.downloads.DownloadDelayer
import settings.usecase.ParentalControlSettingsBuilder
import app.navigation.AppDependencies
import app.navigation.AppNavigator

/**
 * Koin definitions of this package whose target classes are not built yet: this file stays in
 * build-excludes.txt, and each definition moves back into its module (the object's name less
 * "Pending") once its class compiles.
 */

object KoinModulesPending {
    val commonModule = module {
        single { DownloadManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { (context: Context, listener: BasePlayerFragment.PlayerStatusListener) -> VoPlayerController(context, listener) }
        // The app navigator keeps one screen stack across activities (DefinitionDispatcherA, case 1).
        single<AppDependencies> { AppNavigator(get(), get(), get()) }
        factory { LoginCompass(get()) }
        factory { LoginCompassWithProfile(get()) }
        factory { LoginCompassWithSelectedProfile(get(), get()) }
        factory { DownloadDelayer(get()) }
        factory { SceneElementsLoader2(get(), get()) }
    }
    val dataModule = module {
        factory { HistorySource(get()) }
        factory { ConfigRepositoryImpl(get()) }
    }
    fun defineBeans(module: Module) {
        module.factory { AboutAppInfoProvider(get(), get(), get(), get(), get()) }
        module.factory { ParentalControlSettingsBuilder(get(), get()) }
        module.factory { OttCatalogToggleHandler(get(), get()) }
        module.factory { ProfileUpdateHandler(get(), get()) }
        module.factory { ActionHandler(get()) }
    }
}
