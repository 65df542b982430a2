package com.orange.es.wasabi.model

/**
 * A [WAMSuggestion] holds a list of suggestions.
 */
data class WAMSuggestion(val suggestions: List<WAMItemSuggestion> = emptyList())
