@file:JvmName("CompassLoginKt")

package com.orange.es.wasabi.compass.service

/**
 * Compass Login command
 */
internal const val LOGIN = "Login"
