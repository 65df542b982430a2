package com.orange.es.wasabi.remote

import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.util.Result

/**
 * Loads the EPG programs of the slot that holds startDate; a null interval duration means the
 * configured vertical EPG window.
 */
interface GetProgramListDataSource {
    suspend fun getProgramList(startDate: Long, intervalDuration: Long? = null): Result<List<WAMProgram2>>
}
