/*
 * Counts the rows exposed by the TV notifications content provider and returns the number as a
 * WamNotificationCount. The provider is queried through the ContentResolver of a Koin-injected
 * Context. A missing provider or a SecurityException yields a count of 0.
 */
package com.orange.es.wasabi.database

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.orange.es.wasabi.model.WamNotificationCount
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AndroidDaoImpl : AndroidDao, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a Context must be registered with Koin before
     * getNotificationCount runs.
     */
    private val context: Context by inject()

    companion object {
        const val NOTIF_COUNT_CONTENT_URI =
            "content://com.android.tv.notifications.NotificationContentProvider/notifications"
        const val COLUMN_FLAGS = "flags"
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun getNotificationCount(): WamNotificationCount {
        val contentResolver = context.contentResolver
        val notifUri = Uri.parse(NOTIF_COUNT_CONTENT_URI)
        val projection: Array<String> = arrayOf(COLUMN_FLAGS)
        var cursor: Cursor? = null
        var counter = 0

        try {
            // The query returns null when the provider is missing or unreachable, and throws when
            // the app lacks the provider's permission; the count then stays 0.
            cursor = contentResolver?.query(notifUri, projection, null, null, null)

            // moveToFirst is false for an empty cursor, so the count stays 0; a cursor with three
            // rows ends with counter 3.
            if (cursor?.moveToFirst() == true) {
                do {
                    counter++
                } while (cursor.moveToNext())
            }
        } catch (ex: SecurityException) {
            // Only SecurityException is caught; any other exception reaches the caller after the
            // finally block closes the cursor.
            ex.printStackTrace()
        } finally {
            cursor?.close()
        }

        return WamNotificationCount(counter)
    }
}
