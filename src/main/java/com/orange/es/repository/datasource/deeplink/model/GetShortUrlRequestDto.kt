/*
 * Common type accepted by createShortUrl; every implementing request DTO exposes originalURL.
 */
package com.orange.es.repository.datasource.deeplink.model

interface GetShortUrlRequestDto {
    val originalURL: String
}
