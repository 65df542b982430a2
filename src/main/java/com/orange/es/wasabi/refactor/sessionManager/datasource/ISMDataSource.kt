package com.orange.es.wasabi.refactor.sessionManager.datasource

import com.orange.es.wasabi.refactor.sessionManager.model.SessionsDto

import result.Result

/**
 * Session operations report outcomes as Result values instead of raw Responses.
 */
interface ISMDataSource {
    suspend fun deleteSession(sessionId: String,accountId : String) : Result<Unit>
    suspend fun getSessions(accountId : String) : Result<List<SessionsDto>>
}
