/*
 * Contract for loading a recording ticket list from a request object; the Result2 success value is
 * nullable.
 */
package com.orange.es.wasabi.refactor.data.remote.recordings

import app.result2.Result2
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import com.orange.es.wasabi.rtv.model.RecordingTicketListRequest

interface IRecordingsRemoteDataSource {
    suspend fun getRecordingTicketList(request: RecordingTicketListRequest): Result2<RMGetRecordingTicketList?>
}
