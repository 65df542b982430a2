/*
 * Picks a genre name that is not in a given exclusion list.
 */
package com.orange.es.wasabi.rtv.model

/**
 * Returns the first genre name absent from the exclusion list; a null list excludes nothing, and
 * no match yields an empty string.
 */
fun List<Genre>.excludeSuperGenres(superGenresList: List<String>?): String {
    return this
        .filterNot { (superGenresList ?: emptyList()).contains(it.name) }
        .map { it.name }
        .firstOrNull() ?: ""
}
