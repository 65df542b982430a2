/*
 * Two-state result for a download-info fetch, failed or succeeded, with no undefined value.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetVideoDownloadInfoStatusCode {
    STATUS_FAILED,
    STATUS_SUCCESS
}
