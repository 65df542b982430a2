/*
 * Holds four string lists for an episode; each is non-null and defaults to empty.
 */
package com.orange.es.wasabi.model

data class WAMTVShowEpisodeMoreInfo(
    val cast: List<String> = emptyList(),
    val directors: List<String> = emptyList(),
    val languages: List<String> = emptyList(),
    val subtitles: List<String> = emptyList(),
)
