/*
 * Declares four status constants, with STATUS_UNDEFINED first at ordinal 0.
 */
package com.orange.es.wasabi.model

enum class WAMNRSStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS_IBY,
    STATUS_SUCCESS_NO_IBY,
    STATUS_TEXT
}
