/*
 * Stores a profile and a download through the DAOs provided by the app's Koin data module, then
 * reads the download back with its profile joined. The writes and the read run in order on one
 * worker thread, and the test thread waits for the read's result before checking the stored state,
 * percentage and profile name.
 */
package app.download.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di3.KoinModules
import app.storage.DownloadEntity
import app.storage.ProfileEntity
import com.orange.es.wasabi.database.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    @Test
    fun downloadIsStoredAndReadBackWithItsProfileThroughTheGeneratedDaos() {
        // The DAOs come from the app's data module, which builds the database through Room's generated code.
        val koin = koinApplication {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(KoinModules.dataModule)
        }.koin
        val profiles = koin.get<ProfileDao>()
        val downloads = koin.get<AuthSource>()
        // get() blocks until the task ends and rethrows any failure raised inside it; !! fails if
        // no download with that id was found.
        val read = Executors.newSingleThreadExecutor().submit<app.storage.DownloadWithProfile?> {
            profiles.upsertProfileWithSettings(
                ProfileEntity(7, "Ana", "adult", null, true, null, null, null, null, null), emptyList()
            )
            // The last argument, 7, is the profile id used above, and the read-back expects that
            // profile (Ana) beside the download.
            downloads.insertDownload(
                DownloadEntity(
                    "movie-1", "Movie", "img", 90, "", "", 0, 0, 1000L, 0, "", "http://127.0.0.1/m.mpd",
                    "tok", 5L, 99L, DownloadState.DOWNLOADING, 40, "", "widevine", 7
                )
            )
            downloads.getDownloadById("movie-1")
        }.get()!!
        assertEquals(DownloadState.DOWNLOADING, read.download.state)
        assertEquals(40, read.download.downloadPercentage)
        assertEquals("Ana", read.profile?.name)
    }
}
