/*
 * Download lifecycle states, each with its stored integer.
 */
package com.orange.es.wasabi.database

enum class DownloadState(val value : Int) {
    TO_DOWNLOAD(0), DOWNLOADING(1), PAUSE(2), COMPLETE(3), UNAVAILABLE(4), ERROR(5), PREPARING(6)
}
