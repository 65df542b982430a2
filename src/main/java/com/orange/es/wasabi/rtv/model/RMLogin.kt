/*
 * Holds a login's cookie, which stays mutable and is null until set.
 */
package com.orange.es.wasabi.rtv.model

class RMLogin(var cookie: String? = null)
