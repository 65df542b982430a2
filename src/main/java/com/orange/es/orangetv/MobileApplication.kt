/*
 * Sets up the application process: after the base class starts, it adds the app's Koin dependency
 * modules and wires Firebase In-App Messaging to a custom display. All later Koin lookups, such as
 * those made lazily by activities, depend on these modules being loaded here.
 */
package com.orange.es.orangetv

import app.api.client.ApiClientFactory
import app.api.client.module
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.orange.es.repository.di.mapperModule
import com.orange.es.repository.di.repositoryModule
import com.orange.es.wasabi.BaseApplication
import di.ModuleHolderOne
import di.ModuleHolderThree
import di.ModuleHolderTwo
import app.inappmessage.InAppMessageDisplay
import app.di3.KoinModules
import modules.AppModule
import app.di2.DefinitionModules
import app.di2.UiModule
import app.di2.ViewModelModule
import org.koin.core.context.loadKoinModules
import com.orange.es.wasabi.di.repositoryModule as wasabiRepositoryModule
import com.orange.es.wasabi.di.remoteModule as wasabiRemoteModule
import com.orange.es.wasabi.di.networkModule as wasabiNetworkModule

class MobileApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // loadKoinModules adds to the global Koin context, which must already be started when this
        // runs, so it comes after super.onCreate; the three wasabi modules are renamed on import
        // because their names clash with repositoryModule.
        loadKoinModules(
            listOf(
                AppModule.module,
                ViewModelModule.module,
                UiModule.module,
                DefinitionModules.firstModule,
                DefinitionModules.secondModule,
                coremodules.AppModule.module,
                KoinModules.commonModule,
                mapperModule,
                KoinModules.dataModule,
                repositoryModule,
                ApiClientFactory.module,
                ModuleHolderThree.module,
                ModuleHolderOne.module,
                ModuleHolderTwo.module,
                KoinModules.uiModule,
                // The DCS boot (the splash's DcsConfigFetcher) reads the DCS repository before the
                // splash loads the data modules; these factories read the base URLs when resolved.
                wasabiRepositoryModule,
                wasabiRemoteModule,
                wasabiNetworkModule
            )
        )

        // The same instance is registered as lifecycle callbacks and as the display component, so
        // both roles share its state.
        val activityCallback = InAppMessageDisplay()
        registerActivityLifecycleCallbacks(activityCallback)
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(activityCallback)
        // Turns on Firebase In-App Messaging automatic data collection for every launch.
        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true)
    }
}
