/*
 * Holds only two recharge option outcomes: an undefined state and success.
 */
package com.orange.es.wasabi.rtv.model

enum class RMRechargeOptionStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS
}
