/*
 * Supplies the WasABI user info model, or null when the response has none. execute ignores its
 * argument and delegates to fetch.
 */
package app.playback

import app.async.AsyncRunner
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMUserInfo
import org.koin.core.component.KoinComponent

class UserInfoProvider : AsyncRunner<WAMUserInfo?>(), KoinComponent {

    override suspend fun fetch(): WAMUserInfo? {
        return WasABI.getUserInfo().model
    }

    override suspend fun execute(data: Any?): WAMUserInfo? = fetch()
}
