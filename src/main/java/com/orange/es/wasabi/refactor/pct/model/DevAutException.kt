/*
 * Failure type carrying the HTTP status code and the error message.
 */
package com.orange.es.wasabi.refactor.pct.model

class DevAutException(val code: Int, override val message: String) : Exception()
