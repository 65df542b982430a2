package com.orange.es.wasabi.model

/**
 * Wraps a list of contents, which defaults to empty when none is given.
 */
class WAMGetContentList(val contents: List<WAMContent> = listOf())
