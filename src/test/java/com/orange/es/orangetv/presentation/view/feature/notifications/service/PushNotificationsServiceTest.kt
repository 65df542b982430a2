/*
 * Runs PushNotificationsService on a plain Application whose Koin graph holds only a
 * RegisterPushTokenUseCase over a proxy NotificationApi. The proxy puts the first two arguments of
 * each registerPushNotificationsToken call into a queue that the test reads.
 */
package com.orange.es.orangetv.presentation.view.feature.notifications.service

import android.app.Application
import app.api2.NotificationApi
import app.playback.RegisterPushTokenUseCase
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationsServiceTest {
    @After
    fun tearDown() {
        // Koin's startKoin throws if a global instance is already running, so each test stops it
        // for the next one.
        stopKoin()
    }

    /** A refreshed push token is registered with the backend together with the app's package. */
    @Test
    fun aNewTokenIsRegisteredWithThePackageName() {
        // A blocking queue lets the test wait up to five seconds for the call, whichever thread
        // makes it.
        val registered = LinkedBlockingQueue<List<Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationApi::class.java)) { _, method, args ->
            if (method.name == "registerPushNotificationsToken") registered.put(listOf(args[0], args[1]))
            Unit
        } as NotificationApi
        startKoin { modules(module { factory { RegisterPushTokenUseCase(api) } }) }
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()

        service.onNewToken("token-1")

        assertEquals(listOf("token-1", service.packageName), registered.poll(5, TimeUnit.SECONDS))
    }
}
