/*
 * Implements the scene data source over a Retrofit endpoint, with one request per method and the
 * same result mapping in all four. A 2xx status with a non-null body gives Success. Any other
 * status, or a null body, gives a Failure wrapping an HttpException, and a thrown exception gives
 * a Failure with that exception. Browsing derives its url from the shared base URL, grid takes the
 * caller's url, and elements and rows leave addressing to the endpoint.
 */
package com.orange.es.wasabi.refactor.microservice.datasource

import app.lineup.ApiUrls
import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.api.MicroserviceEndPoint
import com.orange.es.wasabi.refactor.microservice.model.BrowsingDto
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import com.orange.es.wasabi.refactor.microservice.model.FilterItemDto
import com.orange.es.wasabi.refactor.microservice.model.GridRequest
import com.orange.es.wasabi.refactor.microservice.model.RowRequest
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto
import retrofit2.HttpException

class MsSceneDataSource(private val msApi: MicroserviceEndPoint) : IMsSceneDataSource {

    /**
     * These path pieces are used only by browsing, to derive its url from the shared base URL.
     */
    companion object {
        private const val BROWSING_ENDPOINT = "browsing"
        private const val V1 = "v1"
        private const val V2 = "v2"
    }

    override suspend fun browsing(browsingRequest: BrowsingRequest): Result2<BrowsingDto> {
        return try {
            // Browsing lives under the v2 path of the base URL
            val url = "${ApiUrls.baseUrl.replace(V1, V2)}$BROWSING_ENDPOINT"
            val response = msApi.browsing(browsingRequest, url)
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    Result2.Success(it)
                } ?: run {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            // Exceptions raised by the call or by response conversion surface here as a Failure
            // rather than propagating.
            Result2.Failure(e)
        }
    }

    override suspend fun requestElements(elementRequest: ElementRequest): Result2<SceneRowsDto.Row> {
        return try {
            val response = msApi.postElements(elementRequest)
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    Result2.Success(it)
                } ?: run {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun requestGrid(gridRequest: GridRequest, url: String): Result2<FilterItemDto> {
        return try {
            // The url is forwarded unchanged to the endpoint together with the request body. This
            // class does not check or rewrite it.
            val response = msApi.postGrid(gridRequest, url)
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    Result2.Success(it)
                } ?: run {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun requestRows(rowRequest: RowRequest): Result2<SceneRowsDto> {
        return try {
            val response = msApi.postRows(rowRequest)
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    Result2.Success(it)
                } ?: run {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
