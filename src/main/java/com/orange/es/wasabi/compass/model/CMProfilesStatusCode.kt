/*
 * Lists profile outcomes: undefined, success, empty list, existing profile, bad credentials or bad
 * profile id.
 */
package com.orange.es.wasabi.compass.model

enum class CMProfilesStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    EMPTY_LIST,
    PROFILE_EXISTS,
    INVALID_CREDENTIALS,
    INVALID_PROFILE_ID
}
