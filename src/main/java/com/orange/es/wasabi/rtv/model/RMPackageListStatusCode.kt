package com.orange.es.wasabi.rtv.model

/**
 * Unlike RMOrderVideoStatusCode, undefined is ordinal 0 and success is 1, so ordinals are not
 * interchangeable between the two enums.
 */
enum class RMPackageListStatusCode {
    // 0 Status Undefined
    STATUS_UNDEFINED,
    // 1 Status Success
    STATUS_SUCCESS,
    // 2 List Empty
    EMPTY_LIST
}
