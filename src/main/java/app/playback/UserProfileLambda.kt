/*
 * A suspend function object that fetches the user profile from WasABI.
 */
package app.playback

import com.orange.es.wasabi.WasABI

internal class UserProfileLambda : suspend () -> Any? {

    override suspend fun invoke(): Any? = WasABI.getUserProfile()

}
