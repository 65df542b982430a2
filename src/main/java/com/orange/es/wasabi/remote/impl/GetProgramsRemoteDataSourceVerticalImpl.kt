/*
 * Loads one time slice of the vertical EPG as a JSON file. The file name encodes the day, the
 * slice length in hours and which slice of that day contains startDate. getProgramList delegates
 * to getResponse, which builds that name and calls EpgApi with the model id and bouquet external
 * id from the WasABI config. The reply is parsed by ApiResponse.create and transformed into
 * programs. The config is read again on each call, so config changes apply to the next request.
 */
package com.orange.es.wasabi.remote.impl

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.epg.EpgApi
import com.orange.es.wasabi.epg.EpgProgramListDTO
import com.orange.es.wasabi.epg.transform
import com.orange.es.wasabi.exception.RTVException
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.remote.GetProgramListDataSource
import com.orange.es.wasabi.util.ApiResponse
import com.orange.es.wasabi.util.Result
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class GetProgramsRemoteDataSourceVerticalImpl(
    private val epgApi: EpgApi
) :
    GetProgramListDataSource {

    /**
     * The formatter uses the default time zone, as does the Calendar in getIntervalNumber, so the
     * day and the hour in the file name come from the same local clock.
     */
    private fun getDateForJsonUrl(startDate: Long) =
        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(startDate))

    /**
     * toHours truncates: a 90-minute interval gives 1 hour, and anything under 1 hour gives 0.
     */
    private fun getDurationInHours(intervalDuration: Long?) =
        TimeUnit.MILLISECONDS.toHours(getDurationInMillis(intervalDuration))

    /**
     * A null interval falls back to the configured windowMSec, and to the EPG day length if that is
     * also null, as the callers that size the intervals do.
     */
    private fun getDurationInMillis(intervalDuration: Long?): Long =
        intervalDuration ?:
        // fetching WasABI config
        (WasABI.getWamConfig().verticalEPGService.windowMSec ?: WasABI.getWamConfig().epgConfig.dayByDayRoundMSec)


    private fun getIntervalNumber(intervalDuration: Long?, startDate: Long): Long {
        val date = Calendar.getInstance().also { it.time = Date(startDate) }
        // Integer division picks the slice, counting from 1. For example, 14:30 with 8-hour slices
        // gives 14 / 8 = 1, plus 1 = slice 2. A duration under one hour gives a divisor of 0, and
        // this Long division throws ArithmeticException.
        return (date.get(Calendar.HOUR_OF_DAY) / getDurationInHours(intervalDuration)) + 1
    }


    private suspend fun getResponse(
        intervalDuration: Long?, // interval duration in milliseconds; defaults to verticalEPGService.windowMSec of the WasABI config, else epgConfig.dayByDayRoundMSec
        startDate: Long
    ): Result<List<WAMProgram2>> {
        val todayDateForUrl = getDateForJsonUrl(startDate)
        val intervalDurationInHours = getDurationInHours(intervalDuration)
        // e.g. yyyyMMdd_8h_1.json, yyyyMMdd_8h_2.json, ...
        val fileName =
            "${getIntervalNumber(intervalDuration, startDate)}.json"
        val filePart = "${todayDateForUrl}_${intervalDurationInHours}h_$fileName"
        val apiResponse = epgApi.getProgramList(
            deviceModelId = WasABI.getWamConfig().verticalEPGService.modelId.orEmpty(),
            modelExternalId = WasABI.getWamConfig().bouquet_Eid.orEmpty(),
            fileName = filePart
        )
        return when (val result = ApiResponse.create(EpgProgramListDTO::class.java, apiResponse)) {
            is Result.Success -> {
                result.data.transform().let {
                    // A parsed reply that transforms to no programs is treated as an EMPTY_RESULT
                    // error, so callers never receive an empty Success.
                    if (it.isEmpty())
                        Result.Error(exception = RTVException("EMPTY_RESULT"))
                    else
                        Result.Success(it)
                }
            }
            is Result.Error -> Result.Error(result.error, result.exception)
        }
    }

    override suspend fun getProgramList(
        startDate: Long,
        intervalDuration: Long?
    ) = getResponse(intervalDuration, startDate)

}
