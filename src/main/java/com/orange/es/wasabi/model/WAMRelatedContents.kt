/*
 * Groups related content into three string lists, each empty by default.
 */
package com.orange.es.wasabi.model

data class WAMRelatedContents(
    val movies: List<String> = emptyList(),
    val series: List<String> = emptyList(),
    val programs: List<String> = emptyList()
)
