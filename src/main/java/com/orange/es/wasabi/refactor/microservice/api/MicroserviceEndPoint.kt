/*
 * Retrofit definition of four POST calls to the browsing microservice. Each posts a request body
 * and returns a Retrofit Response, so HTTP error statuses arrive as values rather than exceptions.
 * browsing and postGrid take a full URL per call, while postElements and postRows use fixed paths
 * resolved against the client's base URL.
 */
package com.orange.es.wasabi.refactor.microservice.api

import com.orange.es.wasabi.refactor.microservice.model.BrowsingDto
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import com.orange.es.wasabi.refactor.microservice.model.FilterItemDto
import com.orange.es.wasabi.refactor.microservice.model.GridRequest
import com.orange.es.wasabi.refactor.microservice.model.RowRequest
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface MicroserviceEndPoint {

    @POST
    suspend fun browsing(@Body browsingRequest: BrowsingRequest, @Url url: String): Response<BrowsingDto>


    /**
     * Returns one SceneRowsDto.Row, while postRows returns a whole SceneRowsDto.
     */
    @POST("getElements")
    suspend fun postElements(
        @Body elementRequest: ElementRequest,
    ): Response<SceneRowsDto.Row>

    @POST("getRows")
    suspend fun postRows(
        @Body rowRequest: RowRequest,
    ): Response<SceneRowsDto>

    @POST
    suspend fun postGrid(@Body gridRequest: GridRequest, @Url url: String): Response<FilterItemDto>

}
