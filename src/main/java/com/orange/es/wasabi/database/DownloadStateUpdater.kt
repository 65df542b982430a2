/*
 * Groups three callbacks behind one Function1 chosen by branch. Branch 0 passes a recordings list
 * and connection to the recordings DAO. Branch 1 forwards a content item to the row's click
 * handler. Any other branch rewrites one downloads row, setting the manifest URL, clearing the
 * download URL, and storing -1 as the percentage and 3 as the state for the matching id.
 */
package com.orange.es.wasabi.database

import androidx.sqlite.SQLiteConnection
import app.navigation2.ContentItem
import navigation.NavigationRowAdapter

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class DownloadStateUpdater(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> RecordingsDao_Impl.runWithRecordings(
                receiver as RecordingsDao_Impl,
                argument as List<*>,
                p1 as SQLiteConnection
            )
            1 -> {
                val clickHandler = (receiver as NavigationRowAdapter).row.clickHandler
                // A row without a click handler turns the click into a no-op.
                if (clickHandler != null) {
                    clickHandler.onItemClicked(argument as ContentItem)
                }
                Unit
            }
            else -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("UPDATE downloads SET manifest_url = ?, download_url = '', download_percentage = -1, state = 3 WHERE id = ? ")
                try {
                    val manifestUrl = receiver as String?
                    if (manifestUrl == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, manifestUrl)
                    }
                    val downloadId = argument as String?
                    if (downloadId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, downloadId)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
        }
    }
}
