package com.npaw.youbora.lib6.balancer.models

/**
 * This class is a wrapper of data about a failed request
 *
 * @property error The error value
 * @property absent The absent value
 * @property timeout The timeout value
 * @property total The total value
 * @constructor Create a FailedRequest Data Class
 */
data class FailedRequest(
        var error: Int,
        var absent: Int,
        var timeout: Int,
        var total: Int){
}
