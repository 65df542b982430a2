/*
 * Page request outcome codes: undefined, success, or one of three input errors.
 */
package com.orange.es.wasabi.model

enum class WAMPageStatusCode {
  STATUS_UNDEFINED,
  STATUS_SUCCESS,
  MISSING_PARAMETER,
  INVALID_PARAMETER,
  INVALID_PAGE_ID
}
