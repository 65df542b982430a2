/*
 * Enumerates household request outcomes: success, empty results, household state, and credential
 * or PIN errors.
 */
package com.orange.es.wasabi.rtv.model

enum class RMHouseholdStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    EMPTY_LIST,
    NOT_AUTHENTICATED,
    INVALID_BOUQUET_ID,
    EMPTY_HOUSEHOLD,
    HOUSEHOLD_PENDING_INACTIVATION,
    INACTIVE_HOUSEHOLD,
    INVALID_PIN_CODE,
    INVALID_CREDENTIALS
}
