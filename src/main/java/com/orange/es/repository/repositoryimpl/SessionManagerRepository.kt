/*
 * Implements SessionApi over the session-manager data source: deleting passes straight through,
 * while listing sessions converts each raw entry into a WamSession.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.SessionApi
import content.ContentId
import app.result2.Result2
import com.orange.es.wasabi.refactor.sessionManager.datasource.ISMDataSource
import wam.WamSession

class SessionManagerRepository(private val remoteSm: ISMDataSource) : SessionApi {
    suspend override fun deleteSession(
        sessionId: String, accountId: String
    ): Result2<Unit> {
        return remoteSm.deleteSession(sessionId, accountId)
    }

    suspend override fun getSessions(accountId: String): Result2<List<WamSession>> {
        // Each of the four id strings is wrapped in ContentId in the constructor's positional
        // order, and the purchase type, consumption type and two times are copied as they are. A
        // Failure is rebuilt with the same error and details.
        return when (val result = remoteSm.getSessions(accountId)) {
            is Result2.Success -> Result2.Success(result.value.map {
                WamSession(
                    ContentId(it.sessionId),
                    ContentId(it.householdId),
                    ContentId(it.terminalId),
                    ContentId(it.videoId),
                    it.purchaseType,
                    it.consumptionType,
                    it.creationTime,
                    it.expirationTime
                )
            })
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
