/*
 * Supplies the content-id rule for SessionManagerOpener: a channel id that parses as an integer
 * and appears in an enabled rule's channel list gets the rule's suffix appended.
 */
package app.playback

import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile

class ContentIdResolver(businessLogic: GetCachedTcsAction) : SessionManagerOpener(businessLogic) {

    override fun resolveContentId(channelId: String, channelIdRuleConfig: UserProfile.ContentIdRuleConfig?) : String {
        var contentId = channelId
        val contentIdAsInt = channelId.toIntOrNull()

        if (channelIdRuleConfig != null) {
            // A null enabled flag counts as disabled, and a non-numeric id never matches, so both
            // return the id unchanged.
            if (channelIdRuleConfig.enabled == true && contentIdAsInt != null) {
                if (channelIdRuleConfig.channel?.contains(contentIdAsInt) == true) {
                    contentId = channelId + channelIdRuleConfig.suffix
                }
            }
        }

        return contentId
    }

}
