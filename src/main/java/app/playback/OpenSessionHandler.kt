/*
 * Builds the identifiers for a playback session and passes them to a WasABI session-manager call.
 * execute reads the cached profile for its content-id rules. It asks the subclass's
 * resolveSessionKey for a key and lets catch-up and nPVR types replace that key. It then sends the
 * normalized type, serial, key and household id to WasABI.
 */
package app.playback

import app.cache.tcs.GetCachedTcsAction
import app.concurrent.StatefulUseCase
import app.dto.UserProfile
import app.playback2.ContentTypeNormalizer
import app.usecase2.execute
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.sessionManager.model.OpenSessionManager
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import com.orange.es.wasabi.util.WasABIResponse

abstract class OpenSessionHandler(
    val cachedTCSBusinessLogic: GetCachedTcsAction
) : StatefulUseCase<OpenSessionHandler.SessionParams, OpenSessionManager, WAMOpenSessionManagerStatusCode>() {
    /**
     * Subclasses map a content id to the session key; config is null when there is no cached
     * profile or it has no rule set.
     */
    abstract fun resolveSessionKey(contentId: String, config: UserProfile.ContentIdRuleConfig?): String

    override suspend fun execute(params: SessionParams): WasABIResponse<OpenSessionManager, WAMOpenSessionManagerStatusCode> {
        val profileDto = cachedTCSBusinessLogic.execute(Unit)
        val rules = profileDto?.sessionManagerFootball

        // The raw type is normalized for WasABI, while the key override below matches it
        // case-insensitively, so "CatchUp" also counts.
        val normalizedType = ContentTypeNormalizer.normalizeContentType(params.type)
        // Falls back to the device terminal id from the WasABI config when the caller gives no
        // serial.
        val serial = params.serialNumber ?: WasABI.wamConfig.deviceTerminalId.toString()
        var finalContentId = resolveSessionKey(params.contentId, rules)

        // Catch-up and nPVR sessions are keyed by program identifiers instead of the content id.
        when (params.type.lowercase()) {
            "catchup" -> finalContentId = "${params.channelExternalId};${params.externalProgramId}"
            "npvr" -> finalContentId = params.externalProgramId.toString()
        }

        return WasABI.closeSessionManager(
            normalizedType,
            serial,
            finalContentId,
            WasABI.wamConfig.houseHoldExternalId
        )
    }

    data class SessionParams(
        val type: String,
        val contentId: String,
        val serialNumber: String?,
        val channelExternalId: String? = null,
        val externalProgramId: String? = null,
        val recordingId: String? = null)
}
