@file:JvmName("CompassProfileKt")

package com.orange.es.wasabi.compass.service

/**
 * Compass GetProfileList command
 */
internal const val GET_PROFILE_LIST = "GetProfileList"

/**
 * Compass DeleteProfile command
 */
internal const val DELETE_PROFILE = "DeleteProfile"

/**
 * Compass AddProfile command
 */
internal const val ADD_PROFILE = "AddProfile"
