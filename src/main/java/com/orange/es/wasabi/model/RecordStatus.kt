/*
 * Recording states keyed by integer codes 1 to 6; from() throws NoSuchElementException for any
 * other code.
 */
package com.orange.es.wasabi.model

enum class RecordStatus(val status: Int) {
    FUTURE_RECORD(1),
    IN_RECORDING(2),
    RECORDED(3),
    FAILED(4),
    DELETED(5),
    PENDING(6);

    companion object {
        fun from(findValue: Int): RecordStatus = values().first { it.status == findValue }
    }
}
