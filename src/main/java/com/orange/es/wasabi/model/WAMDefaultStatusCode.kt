/*
 * Two-value status code that separates an empty result from a successful one.
 */
package com.orange.es.wasabi.model

enum class WAMDefaultStatusCode {
    STATUS_EMPTY,
    STATUS_SUCCESS
}
