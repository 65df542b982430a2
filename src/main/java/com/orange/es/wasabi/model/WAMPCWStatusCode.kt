/*
 * Two-valued result status that marks an operation as failed or successful.
 */
package com.orange.es.wasabi.model

enum class WAMPCWStatusCode {
  STATUS_FAILED,
  STATUS_SUCCESS
}
