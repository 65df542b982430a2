/*
 * Loads Netflix recording rules from a repository, for a URL passed at call time, and maps the
 * repository's Result2 into a WasABIResponse. A Success value is returned unchanged with
 * STATUS_SUCCESS, a Failure becomes STATUS_404, and a null result falls through to
 * STATUS_UNDEFINED. Every error path returns an empty WAMDcsNetflixRecorules with no exception.
 */
package com.orange.es.wasabi.dcs.service

import app.result2.Result2
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.model.NetflixRecorulesStatusCode
import com.orange.es.wasabi.model.WAMDcsNetflixRecorules
import com.orange.es.wasabi.repository.DcsRepository
import com.orange.es.wasabi.util.MiniServiceParam
import com.orange.es.wasabi.util.WasABIResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking

class DCSNetflixRecorules(val dcsRepository: DcsRepository) : MiniServiceParam<WAMDcsNetflixRecorules, NetflixRecorulesStatusCode> {
    override fun execute(url: String): WasABIResponse<WAMDcsNetflixRecorules, NetflixRecorulesStatusCode> {
        // runBlocking turns the suspending repository call into a plain call for this synchronous
        // method, holding the calling thread until it returns.
        val resp = runBlocking { dcsRepository.getNetflixRecorules(url = url) }

        val ret = WasABIBasicResponse(true)
        if (resp != null) {
            when (resp) {
                is Result2.Success -> {
                    // No decoding happens here; the repository already supplies the model object.
                    val ro = resp.value
                    try {
                        ret.status = "SUCCESS"
                        ret.message = "Success!"
                        ret.code = ""
                        ret.responseCode = HttpURLConnection.HTTP_OK
                        val status = NetflixRecorulesStatusCode.STATUS_SUCCESS


                        return WasABIResponse.onSuccess(ro,status,ret)
                    } catch (ex: Exception) {
                        val status = NetflixRecorulesStatusCode.STATUS_404
                        return WasABIResponse.onError(WAMDcsNetflixRecorules(),
                            status,ret, null)
                    }
                }
                is Result2.Failure -> {
                    // The failure's details are dropped, so every cause looks the same to callers.
                    val status = NetflixRecorulesStatusCode.STATUS_404
                    return WasABIResponse.onError(WAMDcsNetflixRecorules(),
                        status,ret, null)
                }
            }
        }
        val status = NetflixRecorulesStatusCode.STATUS_UNDEFINED
        return WasABIResponse.onError(WAMDcsNetflixRecorules(),status,ret, null)
    }
}
