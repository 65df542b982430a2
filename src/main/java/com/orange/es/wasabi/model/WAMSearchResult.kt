package com.orange.es.wasabi.model

/**
 * The rows a search gives, in the order they are shown; empty until a search has answered.
 */
data class WAMSearchResult(val rows: List<WAMSearchRow> = emptyList())
