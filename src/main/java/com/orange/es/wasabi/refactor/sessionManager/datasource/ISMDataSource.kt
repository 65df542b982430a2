/*
 * Declares session listing and deletion for one account, each returning a Result2 instead of a raw
 * HTTP response.
 */
package com.orange.es.wasabi.refactor.sessionManager.datasource

import com.orange.es.wasabi.refactor.sessionManager.model.SessionsDto

import app.result2.Result2

interface ISMDataSource {
    suspend fun deleteSession(sessionId: String,accountId : String) : Result2<Unit>
    suspend fun getSessions(accountId : String) : Result2<List<SessionsDto>>
}
