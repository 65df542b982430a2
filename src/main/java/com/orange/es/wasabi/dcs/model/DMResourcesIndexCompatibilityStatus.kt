/*
 * Maps integer codes 0 to 4 to informational or blocking message levels, each in a plain or
 * extended form.
 */
package com.orange.es.wasabi.dcs.model

enum class DMResourcesIndexCompatibilityStatus(val value: Int) {
    NO_MESSAGE(0),
    INFO_MESSAGE(1),
    INFO_EXTENDED_MESSAGE(2),
    BLOCK_MESSAGE(3),
    BLOCK_EXTENDED_MESSAGE(4);

    companion object {
        fun fromInt(value: Int): DMResourcesIndexCompatibilityStatus {
            // Any value outside 0..4, such as 5, throws NoSuchElementException.
            return DMResourcesIndexCompatibilityStatus.values().first { it.value == value }
        }
    }
}
