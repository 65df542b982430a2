/*
 * Mutable pair of session cookie strings, each null until assigned.
 */
package com.orange.es.wasabi.model

data class WAMLogin(var rtvCookie: String? = null, var compassCookie: String? = null)
