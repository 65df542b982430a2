package app.playback

import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile

/**
 * Returns the content id unchanged, so the session key is identical to the content id.
 */
internal class IdentityContentIdResolver(cachedTcsAction: GetCachedTcsAction) :
        OpenSessionHandler(cachedTcsAction) {

    /**
     * No rule config is applied, so a session opened for a content id is keyed by that same id.
     */
    override fun resolveSessionKey(contentId: String, config: UserProfile.ContentIdRuleConfig?) = contentId
}
