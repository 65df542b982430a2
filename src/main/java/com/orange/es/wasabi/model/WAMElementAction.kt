/*
 * Lists the actions a browsable element can trigger and resolves which action applies. The
 * three-argument parse combines a raw action string, the element's template and a TV-show flag,
 * while the one-argument parse looks up an exact name.
 */
package com.orange.es.wasabi.model

enum class WAMElementAction {
    NOELEMENT,

    LCN,

    URL,

    // Playback action
    PLAYBACKTRAILER,
    PLAYBACKVIDEOAD,
    VPS,
    SPS,
    BPS,
    SSPS,
    EPS,
    PIS,

    // Browsing and Apps Actions
    BROWSING, LOGOUT, LOGIN, SETTINGS, SEARCH, EPG,
    EXIT, MYORANGE, RECORDINGS, OPTION1, OPENAPP, OPENLATERALMENU, PROFILES,
    MYSUBSCRIPTIONS,  FAVOURITECHANNELS,

    // ANH Actions
    ANH_PLAYCONTENT, ANH_ITEM_FAVOURITE, ANH_CODE_SETTING, ANH_LANGUAGE, ANH_SUBTITLES, ANH_PREPAID_ACCOUNT,
    ANH_DTTSCAN, ANH_PASSWORD, ANH_STANDBY, ANH_MAINTENANCE_MENU, ANH_SPEED_TEST, MENU_BROWSING, MENU_ROWS, MENU_OPEN;

    companion object {
        fun parse(preAction: String?, template: WAMElementTemplate?, isTVShow: Boolean): WAMElementAction {

            // VPS is the fallback when neither the string nor the template yields a more specific
            // action.
            var action: WAMElementAction = VPS
            var knownAction = preAction
            if (preAction != null) {
                try {
                    // Matching ignores case, so "vps" resolves to VPS; any name that does not
                    // match clears knownAction so that the template decides.
                    action = WAMElementAction.valueOf(preAction.uppercase())
                } catch (e: Exception) {
                    // Not known action
                    knownAction = null
                }
            }

            // No usable action given: derive it from the template
            if (knownAction == null) {
                action = when (template) {
                    WAMElementTemplate.SlideShow,
                    WAMElementTemplate.LineUp,
                    WAMElementTemplate.Heading,
                    WAMElementTemplate.Members -> BROWSING
                    WAMElementTemplate.SeriesSeason -> SSPS
                    WAMElementTemplate.SeriesFolder -> SPS
                    WAMElementTemplate.Banner_apps -> BPS
                    else -> VPS
                }
            }


            // A VPS result is refined by template. For example, "vps" with SeriesFolder becomes
            // SPS, and an unknown string with SVOD_SERVICE and isTVShow true returns EPS.
            if ((action == VPS && template != WAMElementTemplate.VOD_SERVICE)) {
                if (template == WAMElementTemplate.SVOD_SERVICE) {
                    return if (isTVShow) EPS else action
                } else {
                    action = when (template) {
                        WAMElementTemplate.SeriesSeason -> SSPS
                        WAMElementTemplate.SeriesFolder -> SPS
                        // This compares the raw string with the enum name, so the comparison is
                        // case-sensitive.
                        WAMElementTemplate.Banner_apps -> if (knownAction == PLAYBACKVIDEOAD.name) PLAYBACKVIDEOAD else BPS
                        else -> action
                    }
                }
            }

            return action
        }

        /**
         * The lookup is case-sensitive, unlike the three-argument parse, and any unmatched name
         * returns NOELEMENT instead of throwing.
         */
        fun parse(fromString: String): WAMElementAction {
            return try {
                WAMElementAction.valueOf(fromString)
            } catch (e: Exception) {
                return NOELEMENT
            }
        }
    }
}
