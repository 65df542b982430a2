package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * This class represents a country.
 *
 * @property code The code of the country.
 * @property name The name of the country.
 * @property responseElementType The class type of the object.
 */
@Serializable
data class Country(
        val code: String? = "",
        val name: String? = "",
        val responseElementType: String? = "Country"
)
