/*
 * Lists the outcomes a prepaid internal recharge can report, including timeout.
 */
package com.orange.es.wasabi.rtv.model

enum class RMRechargeInternalPrepaidStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    INSUFFICIENT_CREDIT,
    INVALID_OPTION_ID,
    INVALID_PRICE,
    NON_OPERATOR_SUBSCRIBER_NOT_ALLOWED,
    TIME_OUT
}
