/*
 * Turns each suspend call on the injected RtvEndPoint into a Result2, so callers get either the
 * decoded body or a failure instead of a thrown error. Every method except getExtendedProgram
 * follows one pattern. It calls the endpoint and returns Success only when the HTTP status is
 * successful and the body is non-null; otherwise it wraps the Response in a Retrofit
 * HttpException, and any exception thrown during the call also becomes a Failure.
 * getExtendedProgram adds a second stage that inspects the decoded body for an error code. The
 * class holds no state beyond the endpoint, so calls are independent and may be made in any order.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.myContents.myRentals.ActiveContentDto
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoAggregatedResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoAssetResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.DiscountResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.ExtendedProgramResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.HouseholdResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.PricingMatrixResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeasonResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeriesEpisodeResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeriesInfoResponseDto
import retrofit2.HttpException
import app.result2.Result2
import app.error.ErrorInfo

/**
 * rtvApi is the only dependency and is never reassigned, so one instance can serve every request
 * in this class.
 */
class RtvVideoDataSource(private val rtvApi : RtvEndPoint) : IRtvVideoDataSource {

    /**
     * estFilter, estExpiredFilter, from and count are forwarded to the endpoint as given,
     * including null for the two paging values.
     */
    override suspend fun getActiveContent(estFilter : String, estExpiredFilter : String, from : Int?, count : Int?, type : String?) : Result2<ActiveContentDto> {
        return try {
            // A null type falls back to "transaction".
            val res = rtvApi.getActiveContent(estFilter = estFilter, estExpiredFilter = estExpiredFilter, type = type ?: "transaction", from = from, count = count)
            // isSuccessful covers only 2xx statuses; a 2xx reply with no body, such as a 204,
            // still ends as a Failure on the next line.
            if (res.isSuccessful) {
                val body = res.body()
                // Wrapping the Response in HttpException keeps its status code and raw response
                // available to whoever handles the failure.
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * The external video id is sent to the endpoint as its assetId parameter.
     */
    override suspend fun getAggregatedVideo(externalVideoId : String) : Result2<VideoAggregatedResponseDto> {
        return try {
            val res = rtvApi.getAggregatedVideo(assetId = externalVideoId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Uses the same success-or-HttpException pattern as getActiveContent, keyed by season id.
     */
    override suspend fun getEpisodes(seasonId : String) : Result2<SeriesEpisodeResponseDto> {
        return try {
            val res = rtvApi.getEpisodes(seasonId = seasonId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Works in two stages. The try block turns the HTTP response into a Result2, then a successful
     * body is checked for an embedded error code before it is returned.
     */
    override suspend fun getExtendedProgram(programId : String, channelId : String?) : Result2<ExtendedProgramResponseDto> {
        val result = try {
            val res = rtvApi.getExtendedProgram(externalProgramId = programId, externalChannelId = channelId)
            // body is read before the status check; on an unsuccessful response it is null, so the
            // combined condition below behaves like the nested checks in the other methods.
            val body = res.body()
            if (res.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
        // Failures from the first stage skip this block and are returned unchanged by the final
        // return.
        if (result is Result2.Success) {
            val program = result.value
            // A program carrying an error code is reported as a failure
            program.extendedProgram.code?.let {
                // The two known codes map to the ErrorInfo entries of the same name; any other
                // non-null code, for example "SERVER_BUSY", becomes ErrorInfo.UNDEFINED.
                val error = when (it) {
                    "INVALID_PROGRAM_ID"    -> ErrorInfo.INVALID_PROGRAM_ID
                    "NOT_PROFILE_SELECTED"  -> ErrorInfo.NOT_PROFILE_SELECTED
                    else                    -> ErrorInfo.UNDEFINED
                }
                // This failure carries no exception, only the mapped ErrorInfo. Because the let
                // block always ends in return, the elvis branch runs only when code is null and
                // returns a Success with the same program.
                return Result2.Failure(null, error)
            } ?: return Result2.Success(program)
        }
        return result
    }

    /**
     * Takes no arguments and passes none to the endpoint.
     */
    override suspend fun getHousehold() : Result2<HouseholdResponseDto> {
        return try {
            val res = rtvApi.getHousehold()
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * The external id goes to the endpoint's externalId parameter; the result handling matches the
     * other plain methods.
     */
    override suspend fun getPage(externalId : String) : Result2<PageResponseDto> {
        return try {
            val res = rtvApi.getPage(externalId = externalId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Returns the endpoint's pricing matrix for the given id, with the shared
     * success-or-HttpException handling.
     */
    override suspend fun getPricingMatrix(pricingMatrixId : String) : Result2<PricingMatrixResponseDto> {
        return try {
            val res = rtvApi.getPricingMatrix(pricingMatrixId = pricingMatrixId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * The method name differs from the endpoint's: it calls getDiscount with the given discount
     * id.
     */
    override suspend fun getRentDiscount(discountId : String) : Result2<DiscountResponseDto> {
        return try {
            val res = rtvApi.getDiscount(discountId = discountId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Seasons are fetched by series id; episodes for one season then come from getEpisodes with a
     * season id.
     */
    override suspend fun getSeasons(seriesId : String) : Result2<SeasonResponseDto> {
        return try {
            val res = rtvApi.getSeasons(seriesId = seriesId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Shares its seriesId argument with getSeasons but calls a separate endpoint, so a failure in
     * one does not affect the other.
     */
    override suspend fun getSeriesInfo(seriesId : String) : Result2<SeriesInfoResponseDto> {
        return try {
            val res = rtvApi.getSeriesInfo(seriesId = seriesId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * The external video id is sent as externalId, unlike getAggregatedVideo, which sends the same
     * kind of id as assetId.
     */
    override suspend fun getVideo(externalVideoId : String) : Result2<VideoResponseDto> {
        return try {
            val res = rtvApi.getVideo(externalId = externalVideoId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Both ids are nullable and are forwarded as given. The method does not check that at least
     * one is present, so a call with two nulls still reaches the endpoint.
     */
    override suspend fun getVideoAsset(assetId : String?, externalId : String?) : Result2<VideoAssetResponseDto> {
        return try {
            val res = rtvApi.getVideoAsset(assetId = assetId, externalId = externalId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body != null) Result2.Success(body) else Result2.Failure(HttpException(res))
            } else {
                Result2.Failure(HttpException(res))
            }
        } catch (e : Exception) {
            Result2.Failure(e)
        }
    }

}
