/*
 * Status values, with fatal errors split by part: RI, basic and wording.
 */
package com.orange.es.wasabi.model

enum class WAMDCSStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS, STATUS_RI_FATAL_ERROR, STATUS_RI_BLOCK_COMPATIBILITY, STATUS_BASIC_FATAL_ERROR, STATUS_WORDING_FATAL_ERROR
}
