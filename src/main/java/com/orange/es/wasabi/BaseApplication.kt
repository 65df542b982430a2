/*
 * On process start, installs Stetho with default settings and starts Koin with this application as
 * Android context and five modules, counting AppModule.module.
 */
package com.orange.es.wasabi

import android.app.Application
import com.facebook.stetho.Stetho
import com.orange.es.wasabi.di.appModule
import com.orange.es.wasabi.di.wasABIModule
import com.orange.es.wasabi.refactor.netflix.di.netflixModule
import com.orange.es.wasabi.refactor.notification.di.notificationModule
import app.di5.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Stetho.initializeWithDefaults(this)
        // Koin's global context can be started only once, and calling startKoin again throws.
        startKoin {
            androidContext(this@BaseApplication)
            modules(appModule, wasABIModule, netflixModule, notificationModule, AppModule.module)
        }
    }
}
