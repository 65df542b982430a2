/*
 * Opens a WasABI session-manager session for one piece of content. execute reads the cached
 * profile, normalizes the URL-encoded content type and picks a device terminal id. It then builds
 * the content id by type: catchup joins the channel and program ids, npvr uses the recording id or
 * else the program id, and every other type goes through the subclass's resolveContentId. The
 * household external id from the WasABI config is sent as the account id.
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
import com.orange.es.wasabi.util.toUrlEncode

/**
 * Resolves "contentId" according to the cached "contentIdRuleConfig"
 * Then it calls WasABI.openSessionManager
 */
abstract class SessionManagerOpener(private val businessLogic: GetCachedTcsAction) :
        StatefulUseCase<SessionManagerOpener.Params, OpenSessionManager, WAMOpenSessionManagerStatusCode>() {

    data class Params(val type: String,
                      val contentId: String,
                      val serialNumber: String?,
                      val channelExternalId: String? = null,
                      val externalProgramId: String? = null,
                      val recordingId: String? = null)

    /**
     * Subclasses decide how a channel id becomes a content id; the config is null when no profile
     * is cached.
     */
    abstract fun resolveContentId(channelId: String, channelIdRuleConfig: UserProfile.ContentIdRuleConfig?) : String

    override suspend fun execute(params: Params): WasABIResponse<OpenSessionManager, WAMOpenSessionManagerStatusCode> {

        val myProfile = businessLogic.execute(Unit)

        val contentIdRuleConfig = myProfile?.sessionManagerFootball

        val type = ContentTypeNormalizer.normalizeContentType(params.type.toUrlEncode("UTF-8"))
        // A serial number from the caller takes precedence over the configured terminal id.
        val deviceTerminalId = (params.serialNumber ?: WasABI.wamConfig.deviceTerminalId.toString())

        // min case transform
        val allSmallType = params.type.toUrlEncode("UTF-8").lowercase()

        // Computed on every call, although the catchup and npvr branches discard it.
        val contentIdPreAPI23 = resolveContentId(params.contentId, contentIdRuleConfig)

        // Example: channel "C1" and program "P9" give "C1;P9".
        val contentId = if(allSmallType == "catchup") StringBuilder().append(params.channelExternalId).append(";").append(params.externalProgramId).toString()
                        else
                            if (allSmallType == "npvr")
                                params.recordingId?: params.externalProgramId.toString()
                            else contentIdPreAPI23

        return WasABI.openSessionManager(
                type,
                deviceTerminalId,
                contentId,
                accountId =  WasABI.wamConfig.houseHoldExternalId)
    }

}
