/*
 * Wraps the session endpoint calls and turns each outcome into a Result2. A 2xx status becomes
 * Success, a non-2xx status becomes Failure holding an HttpException, and any thrown exception
 * becomes Failure.
 */
package com.orange.es.wasabi.refactor.sessionManager.datasource

import com.orange.es.wasabi.refactor.sessionManager.api.SessionManagerEndpoint
import com.orange.es.wasabi.refactor.sessionManager.model.SessionsDto

import retrofit2.HttpException

import app.result2.Result2

class SMDataSource(
    private val api: SessionManagerEndpoint
) : ISMDataSource {
    override suspend fun deleteSession(sessionId: String, accountId: String): Result2<Unit> {
        return try {
            // Only sessionId and accountId are passed, so client keeps its default.
            val unit = api.deleteSessions( sessionId = sessionId ,accountId = accountId )
            if (unit.isSuccessful) {
                Result2.Success(Unit)
            } else {
                Result2.Failure(HttpException(unit))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }

    }

    override suspend fun getSessions(accountId : String): Result2<List<SessionsDto>> {
        return try {
            val sessions = api.getSessions(
                accountId = accountId
            )
            // A 2xx response with a null body also ends as Failure with an HttpException built
            // from that response.
            if (sessions.isSuccessful && sessions.body() != null) {
                Result2.Success(sessions.body()!!)
            } else {
                Result2.Failure(HttpException(sessions))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }
}
