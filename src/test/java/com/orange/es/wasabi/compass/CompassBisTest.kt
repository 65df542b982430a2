package com.orange.es.wasabi.compass

import com.orange.es.wasabi.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppProcess
import start.Session

/** The recommendation engine's client, once logged in, against the stand-in's engine. */
@RunWith(RobolectricTestRunner::class)
class CompassBisTest {
    @get:Rule
    val process = AppProcess()

    /** A rating registered without naming a type goes out as the API's default type, rate, and is taken. */
    @Test
    fun aRatingWithoutATypeIsRegisteredAsARate() {
        Session.logIn()
        val result = runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<CompassBis>().registerEvent(rating = 4, externalContentId = "VOD_1")
        }

        assertEquals("SUCCESS", (result as? Result.Success)?.data?.result?.status)
    }
}
