/*
 * Serializable holder for a nullable code and message pair, plus a separate nullable error code
 * and error message.
 */
package com.orange.es.wasabi.model

import java.io.Serializable

data class WAMRestoreInfo(val code: Int?, val message: String?, val codeError: Int?, val messageError: String?): Serializable
