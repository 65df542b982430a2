/*
 * Pairs the numeric codes 0 to 8 with config-compatibility message kinds, and fromInt turns an
 * optional int back into one of them.
 */
package com.orange.es.wasabi.model

enum class WAMConfigCompatibility(val value: Int) {
    NO_MESSAGE(0),
    INFO_MESSAGE(1),
    INFO_EXTENDED_MESSAGE(2),
    BLOCK_MESSAGE(3),
    BLOCK_EXTENDED_MESSAGE(4),
    BLOCK_NOT_LOGGED(5),
    BLOCK_MAX_TERMINALS(6),
    BLOCK_BOOT_TIMEOUT(7),
    BLOCK_RI_FAILED(8);

    companion object {
        /**
         * With no match, for example null or 9, first throws and NO_MESSAGE is returned.
         */
        fun fromInt(value: Int?): WAMConfigCompatibility {
            return try {
                WAMConfigCompatibility.values().first { it!!.value == value }
            } catch (e: Exception) {
                NO_MESSAGE
            }
        }
    }
}
