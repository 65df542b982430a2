/*
 * Status values for a scene, from STATUS_SUCCESS through parse, page-id, parameter and
 * authentication failures.
 */
package com.orange.es.wasabi.model

enum class WAMSceneStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, STATUS_EMPTY, STATUS_UNABLETOPARSE,
    STATUS_NOEXTRAS, INVALID_PAGE_ID, MISSING_PARAMETER,
    NOT_AUTHENTICATED
}
