package com.orange.es.repository.datasource.deeplink.model

import json.JsonField

/**
 * Every field is nullable, so a response missing any key still maps; callers must null-check
 * shortURL and success before use. DomainId and OwnerId map from capitalized JSON keys, unlike the
 * rest.
 */
data class LinksUrlResponseDto(
    @field:JsonField("originalURL") val originalURL: String?,
    @field:JsonField("path") val path: String?,
    @field:JsonField("idString") val idString: String?,
    @field:JsonField("id") val id: String?,
    @field:JsonField("shortURL") val shortURL: String?,
    @field:JsonField("secureShortURL") val secureShortURL: String?,
    @field:JsonField("cloaking") val cloaking: Boolean?,
    @field:JsonField("title") val title: String?,
    @field:JsonField("tags") val tags: List<String>?,
    @field:JsonField("createdAt") val createdAt: String?,
    @field:JsonField("skipQS") val skipQS: Boolean?,
    @field:JsonField("archived") val archived: Boolean?,
    @field:JsonField("DomainId") val domainId: Long?,
    @field:JsonField("OwnerId") val ownerId: Long?,
    @field:JsonField("hasPassword") val hasPassword: Boolean?,
    @field:JsonField("source") val source: String?,
    @field:JsonField("success") val success: Boolean?,
    @field:JsonField("duplicate") val duplicate: Boolean?,
)
