/*
 * Names status outcomes for a specific video list, including tickets not found.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetSpecificVideoListStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, MISSING_PARAMETER, INVALID_PARAMETER, INVALID_PACKAGE_ID, TICKETS_NOT_FOUND
}
