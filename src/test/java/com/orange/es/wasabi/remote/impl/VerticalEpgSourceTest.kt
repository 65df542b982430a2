package com.orange.es.wasabi.remote.impl

import android.app.Application
import backend.BackendStandIn
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.epg.EpgApi
import com.orange.es.wasabi.util.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerticalEpgSourceTest {

    /** The guide reads the file of the model, the bouquet and the day slot that holds the start time. */
    @Test
    fun programmesComeFromTheSlotFileOfTheHouseholdBouquet() = runBlocking {
        val backend = BackendStandIn.start()
        try {
            // 8 * 3_600_000 ms is eight hours; wamConfig is shared global state, so each test sets
            // every field it relies on.
            WasABI.wamConfig.verticalEPGService = DMBasic.VerticalEPGService(modelId = "MODEL", windowMSec = 8 * 3_600_000L)
            WasABI.wamConfig.bouquet_Eid = "BQ_HOGAR"
            // The trailing slash of epg/ keeps the base a directory, which Retrofit requires of a
            // base URL.
            val api = Retrofit.Builder().baseUrl(backend.baseUrl + "epg/").build().create(EpgApi::class.java)
            val now = System.currentTimeMillis()

            val programs = (GetProgramsRemoteDataSourceVerticalImpl(api).getProgramList(now) as Result.Success).data

            val channels = programs.map { it.externalChannelId }.toSet()
            // The check is half-open, so a programme ending exactly at now is not counted and two
            // adjacent programmes of one channel never both cover now; the count of on-air
            // programmes must then equal the count of channels.
            assertEquals(channels.size, programs.filter { it.startDate <= now && now < it.endDate }.size)
            assertTrue(programs.all { it.id.isNotEmpty() && it.name.isNotEmpty() })
        } finally {
            backend.stop()
        }
    }

    /** Without a configured window the guide reads the slot file of the EPG day length, as the callers size it. */
    @Test
    fun withoutAWindowTheSlotFileOfTheDayLengthIsRead() = runBlocking {
        val backend = BackendStandIn.start()
        try {
            WasABI.wamConfig.verticalEPGService = DMBasic.VerticalEPGService(modelId = "MODEL")
            // Six hours, set here so the slot size does not rest on whatever the shared config
            // held before this test.
            WasABI.wamConfig.epgConfig.dayByDayRoundMSec = 6 * 3_600_000L
            WasABI.wamConfig.bouquet_Eid = "BQ_HOGAR"
            val api = Retrofit.Builder().baseUrl(backend.baseUrl + "epg/").build().create(EpgApi::class.java)
            val now = System.currentTimeMillis()

            val programs = (GetProgramsRemoteDataSourceVerticalImpl(api).getProgramList(now) as Result.Success).data

            assertTrue(programs.any { it.startDate <= now && now < it.endDate })
        } finally {
            backend.stop()
        }
    }
}
