package wam.link

import app.action.ActionType
import app.wam.WamContentAction

data class WamThirdPartyDeepLink(val url: String) {
    val deepLink: WamContentAction

    init {
        // At most three parts: the second one names the action, the third one is the target id
        val parts = url.split('/', limit = 3)
        // The type and id fall back to "" when the url has too few '/' separators; any type but
        // "openApp" maps to UNDEFINED.
        val type = parts.getOrElse(1) { "" }
        // Because of the limit, "x/openApp/a/b" gives the id "a/b", keeping later slashes.
        deepLink = WamContentAction(
            id = parts.getOrElse(2) { "" },
            action = if ("openApp" == type) ActionType.EXTERNAL_APP else ActionType.UNDEFINED
        )
    }
}
