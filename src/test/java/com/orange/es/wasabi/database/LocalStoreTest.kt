/*
 * Tests two local stores taken from the Koin graph that AppProcess builds. AndroidDao's
 * notification count is read while the TV notifications authority is served by RefusingProvider.
 * ProgramDao writes one interval and then reads the same interval back.
 */
package com.orange.es.wasabi.database

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.orange.es.wasabi.rtv.model.RMProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppProcess

/** The app's local stores: the TV notification count and the guide's program table. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    @get:Rule
    val process = AppProcess()

    /** A notification provider whose permission the app lacks counts as no notifications. */
    @Test
    fun aProviderThatRefusesTheAppCountsNoNotifications() {
        // Registering under this authority routes the app's notification queries to
        // RefusingProvider.
        Robolectric.buildContentProvider(RefusingProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.android.tv.notifications.NotificationContentProvider" })

        // The count of 0 shows that getNotificationCount absorbs the provider's SecurityException
        // instead of passing it on.
        assertEquals(0, GlobalContext.get().get<AndroidDao>().getNotificationCount().notificationCount)
    }

    /** Updating an interval of the guide replaces its programs with the ones given. */
    @Test
    fun updatingAnIntervalStoresTheGivenPrograms() = runBlocking(Dispatchers.IO) {
        val dao = GlobalContext.get().get<ProgramDao>()
        // The program runs from 1_000 to 2_000, inside the interval 0 to 5_000 that is both
        // written and read back.
        val program = RMProgram().apply { referenceProgramId = "P1"; name = "Informativo"; channelExternalID = "CH1"; startDate = 1_000L; endDate = 2_000L }

        dao.updateInterval(listOf("CH1"), listOf(program), 0L, 5_000L)

        assertEquals(listOf("Informativo"), dao.getProgramsBetween(listOf("CH1"), 0L, 5_000L).map { it.name })
    }

    class RefusingProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query throws, as a provider does when the caller lacks its permission.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
            throw SecurityException("Permission denial")
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
