/*
 * Declares two download status codes, INSERTED and NOT_EXISTS.
 */
package com.orange.es.wasabi.model

enum class WAMDownloadStatusCode {
    INSERTED,
    NOT_EXISTS
}
