/*
 * Remote contract for creating short links from request DTOs and resolving short URLs, both
 * returning LinksUrlResponseDto wrapped in Result2.
 */
package com.orange.es.repository.datasource.deeplink

import com.orange.es.repository.datasource.deeplink.model.GetShortUrlRequestDto
import com.orange.es.repository.datasource.deeplink.model.LinksUrlResponseDto
import app.result2.Result2

interface DeepLinkRemoteDataSource {
    suspend fun createShortUrl(getShortUrlRequestDto: GetShortUrlRequestDto): Result2<LinksUrlResponseDto>

    suspend fun resolveShortUrl(url: String): Result2<LinksUrlResponseDto>
}
