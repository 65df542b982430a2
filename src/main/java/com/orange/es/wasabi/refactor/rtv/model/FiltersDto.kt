/*
 * Filter data: a nullable label plus an optional action carrying genres as one string.
 */
package com.orange.es.wasabi.refactor.rtv.model

data class FiltersDto(
    val action: Action?,
    val label: String?
) {

    data class Action(
        val genres: String?
    )
}
