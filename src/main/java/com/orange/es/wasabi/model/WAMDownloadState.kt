/*
 * Lists the states a download can be in, as held by WAMDownload.state.
 */
package com.orange.es.wasabi.model

enum class WAMDownloadState {
    TO_DOWNLOAD,
    DOWNLOADING,
    PAUSE,
    COMPLETE,
    ERROR,
    UNAVAILABLE,
    PREPARING
}
