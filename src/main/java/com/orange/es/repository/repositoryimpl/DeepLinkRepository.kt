/*
 * Builds a short-URL request whose DTO type depends on the deep link's content type, sends it
 * through the remote data source and keeps only the URL from the returned DTO; resolving a short
 * URL takes the reverse path. Both methods copy a failure's error and details into a new
 * Result2.Failure.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.repository.datasource.deeplink.DeepLinkRemoteDataSource
import com.orange.es.repository.datasource.deeplink.model.EpisodeRequestDto
import com.orange.es.repository.datasource.deeplink.model.GetShortUrlRequestDto
import com.orange.es.repository.datasource.deeplink.model.MovieRequestDto
import com.orange.es.repository.datasource.deeplink.model.ProgramRequestDto
import com.orange.es.repository.datasource.deeplink.model.SeriesRequestDto

import app.api2.DeepLinkRepositoryApi
import app.deeplink.WamDeepLink
import app.error.ErrorInfo
import app.result2.Result2

/**
 * Adapts the remote short-URL data source to DeepLinkRepositoryApi, turning its DTO results into plain URL
 * strings.
 */
class DeepLinkRepository(private val deepLinkRemoteDataSource: DeepLinkRemoteDataSource) :
    DeepLinkRepositoryApi {

    override suspend fun createShortUrl(
        originalUrl: String,
        deepLink: WamDeepLink
    ): Result2<String?> {
        // The link's id goes into the external-id field of the DTO picked for its content type,
        // and a content type matched by no branch yields null.
        val getShortUrlRequest: GetShortUrlRequestDto? = when {
            // IdentifiedType is matched with is rather than equality, so any value of that type
            // also takes the series DTO.
            deepLink.contentType == WamDeepLink.ContentType.SeriesType || deepLink.contentType is WamDeepLink.ContentType.IdentifiedType ->
                SeriesRequestDto(
                    originalURL = originalUrl,
                    seriesExternalId = deepLink.id
                )

            deepLink.contentType == WamDeepLink.ContentType.ProgramType ->
                ProgramRequestDto(originalURL = originalUrl, programExternalId = deepLink.id)

            deepLink.contentType == WamDeepLink.ContentType.MovieType ->
                MovieRequestDto(originalURL = originalUrl, contentExternalId = deepLink.id)

            deepLink.contentType == WamDeepLink.ContentType.EpisodeType ->
                EpisodeRequestDto(
                    originalURL = originalUrl,
                    episodeExternalId = deepLink.id
                )

            else -> null
        }

        // A null request skips the remote call and returns an UNDEFINED failure.
        return if (getShortUrlRequest == null) {
            Result2.Failure(Exception("Invalid deep link"), ErrorInfo.UNDEFINED)
        } else {
            val result = deepLinkRemoteDataSource.createShortUrl(getShortUrlRequest)
            // A success whose DTO or secureShortURL is null still becomes a Success holding null.
            when (result) {
                is Result2.Success -> Result2.Success(result.value?.secureShortURL)
                is Result2.Failure -> Result2.Failure(result.error, result.details)
            }
        }
    }

    override suspend fun processDeepLink(url: String): Result2<String?> {
        val result = deepLinkRemoteDataSource.resolveShortUrl(url)
        return when (result) {
            is Result2.Success -> {
                // A null DTO gives Success(null).
                Result2.Success(result.value?.originalURL)
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
