/*
 * Status values for contributor details; STATUS_EMPTY is kept apart from success and failure.
 */
package com.orange.es.wasabi.model

enum class WAMContributorDetailsStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, STATUS_EMPTY, STATUS_FAILURE
}
