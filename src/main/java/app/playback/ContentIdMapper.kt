/*
 * Derives a session key from a content id by appending a configured suffix when the id is a
 * numeric channel listed in the rule.
 */
package app.playback

import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile

class ContentIdMapper(cachedTcsLogic: GetCachedTcsAction) : OpenSessionHandler(cachedTcsLogic) {

    override fun resolveSessionKey(contentId: String, ruleConfig: UserProfile.ContentIdRuleConfig?): String {
        val integerChannelId = contentId.toIntOrNull()
        val shouldSkipRule = ruleConfig?.enabled ?: false
        // A non-numeric id such as "abc", or a null or disabled rule, returns the id unchanged;
        // "42" with 42 listed and suffix "_x" gives "42_x".
        return if (ruleConfig != null && shouldSkipRule && integerChannelId != null) {
            if (ruleConfig.channel?.contains(integerChannelId) == true) {
                contentId + ruleConfig.suffix
            } else contentId
        } else {
            contentId
        }
    }
}
