/*
 * Exposes opening and closing of a session as suspend calls that pass their arguments straight to
 * SessionManagerApi. Each raw HTTP response is converted into a Result of OpenSessionManager
 * through ApiResponse.create.
 */
package com.orange.es.wasabi.sessionManager

import com.orange.es.wasabi.sessionManager.model.OpenSessionManager
import com.orange.es.wasabi.util.ApiResponse
import com.orange.es.wasabi.util.Result

class SessionManager(private val apiSessionManager: SessionManagerApi) {

    /**
     * Closing decodes into OpenSessionManager as well, the same type that opening uses.
     */
    suspend fun closeSession(type: String?, deviceId: String?, contentId: String?, accountId: String?): Result<OpenSessionManager> =
        ApiResponse.create(
            OpenSessionManager::class.java,
            apiSessionManager.closeSession(type, deviceId, contentId, accountId)
        )

    suspend fun openSession(type: String?, deviceId: String?, contentId: String?, accountId: String?): Result<OpenSessionManager> =
        ApiResponse.create(
            OpenSessionManager::class.java,
            apiSessionManager.openSessionManager(type, deviceId, contentId, accountId)
        )
}
