/*
 * Exception with no cause whose message property always returns null.
 */
package com.orange.es.rtv.exception

class RtvException : Exception() {
    override val message: String?
        get() = null
}
