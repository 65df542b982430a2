/*
 * Holds one profile's identifiers, names, images and custom properties as an immutable value.
 */
package com.orange.es.wasabi.compass.model

import androidx.annotation.Keep

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
@Keep
data class Profile(
    val externalId: String = "",
    val id: Long = 0,
    val image: String = "",
    val images: List<Image> = emptyList(),
    val name: String = "",
    val userName: String = "",
    val pinCodeExist : Long = 0,
    val profileProperties: List<CustomProperty> = emptyList(),
    val suspended: Int = 0,
    val type: String = ""
)
