package com.orange.es.wasabi.rtv

/**
 * Endpoint name for the logout call, matching the plain-name style of the paths above.
 */
private const val LOGOUT = "Logout"
