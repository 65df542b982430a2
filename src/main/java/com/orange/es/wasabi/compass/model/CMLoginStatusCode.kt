/*
 * Lists login outcomes: success with or without a profile, each also split by suspended or not
 * suspended, plus invalid credentials, a missing parameter and undefined.
 */
package com.orange.es.wasabi.compass.model

enum class CMLoginStatusCode {
    STATUS_UNDEFINED,
    SUCCESS_WITH_PROFILE,
    SUCCESS_WITHOUT_PROFILE,
    SUCCESS_WITH_PROFILE_SUSPENDED,
    SUCCESS_WITH_PROFILE_NOT_SUSPENDED,
    SUCCESS_WITHOUT_PROFILE_SUSPENDED,
    SUCCESS_WITHOUT_PROFILE_NOT_SUSPENDED,
    INVALID_CREDENTIALS,
    MISSING_PARAMETER
}
