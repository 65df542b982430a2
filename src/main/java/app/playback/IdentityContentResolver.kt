/*
 * A SessionManagerOpener over the cached TCS action whose content id resolution returns the id
 * unchanged, ignoring any rule config.
 */
package app.playback

import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile

class IdentityContentResolver(
    getCachedTcsAction: GetCachedTcsAction
) : SessionManagerOpener(
    businessLogic = getCachedTcsAction
) {
    override fun resolveContentId(
        contentId: String,
        contentIdRuleConfig: UserProfile.ContentIdRuleConfig?
    ): String = contentId

}
