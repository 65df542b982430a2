/*
 * Holds the parameters of one video search as a single immutable value. Every field is nullable
 * and most default to null, while client, imageName and orderBy start as "json", "all" and
 * "relevance".
 */
package com.orange.es.wasabi.refactor.compass.search.model

/**
 * Numeric-looking fields such as count and maxResults are plain strings, so nothing here checks
 * their range. Being a data class, copy(text = "x") changes one field and keeps the other
 * defaults.
 */
data class SearchVideoQuery(
        val categories: String? = null,
        val client: String? = "json",
        val contentType: String? = null,
        val count: String? = null,
        val deliveryMode: String? = null,
        val deviceModels: String? = null,
        val from: String? = null,
        val fuzzy: Boolean? = null,
        val genres: String? = null,
        val imageName: String? = "all",
        val languageCode: String? = null,
        val maxPrLevel: String? = null,
        val maxResults: String? = null,
        val orderBy: String? = "relevance",
        val quality: String? = null,
        val services: String? = null,
        val searchBy: String? = null,
        val sourceChannelIds: String? = null,
        val text: String? = null
)
