/*
 * Gson model of a short-link response, returned by both createShortUrl and resolveShortUrl. Every
 * property is nullable, so a key absent from the JSON leaves null instead of a default; callers
 * must null-check shortURL, secureShortURL and the flags before use.
 */
package com.orange.es.repository.datasource.deeplink.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so DomainId and OwnerId keep their capitalised JSON names
 * while the properties are camelCase.
 */
data class LinksUrlResponseDto(
    @field:SerializedName("originalURL") val originalURL: String?,
    @field:SerializedName("path") val path: String?,
    @field:SerializedName("idString") val idString: String?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("shortURL") val shortURL: String?,
    @field:SerializedName("secureShortURL") val secureShortURL: String?,
    @field:SerializedName("cloaking") val cloaking: Boolean?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("tags") val tags: List<String>?,
    @field:SerializedName("createdAt") val createdAt: String?,
    @field:SerializedName("skipQS") val skipQS: Boolean?,
    @field:SerializedName("archived") val archived: Boolean?,
    @field:SerializedName("DomainId") val domainId: Long?,
    @field:SerializedName("OwnerId") val ownerId: Long?,
    @field:SerializedName("hasPassword") val hasPassword: Boolean?,
    @field:SerializedName("source") val source: String?,
    @field:SerializedName("success") val success: Boolean?,
    @field:SerializedName("duplicate") val duplicate: Boolean?,
)
