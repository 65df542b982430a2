/*
 * Logs in through WasAbiSessionManager with a shared DCSParams. When a profile is given, its
 * mail-login flag and app wording are first copied into those params.
 */
package wam.config

import app.concurrent.StatefulUseCase
import app.dto.UserProfile
import app.session.WasAbiSessionManager
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMConfigStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class DcsConfigFetcher(
    val vortex: WasAbiSessionManager,
    val dcsParams: DCSParams
) : StatefulUseCase<DcsConfigFetcher.Params, WAMConfig, WAMConfigStatusCode>() {

    data class Params(val wamTCS: UserProfile?)

    override suspend fun execute(p: Params): WasABIResponse<WAMConfig, WAMConfigStatusCode> {
        p.wamTCS?.let {
            // Only true enables mail login; false or null leaves it off. A null profile skips both
            // writes, so values from an earlier call remain in dcsParams.
            dcsParams.loginMailEnabled = it.loginMailEnabled == true
            dcsParams.appWording = it.appWording
        }
        return vortex.login(dcsParams) as WasABIResponse<WAMConfig, WAMConfigStatusCode>
    }

}
