/*
 * Has only two states: undefined and success.
 */
package com.orange.es.wasabi.rtv.model

enum class RMNRSStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCESS
}
