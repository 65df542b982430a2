/*
 * Models a scene-rows JSON payload for Gson. A scene holds rows, each row holds elements, and each
 * element holds actions, metadata, filters and events. Parsing fills these nested data classes in
 * a single pass; they have no logic, and their read-only vals cannot be reassigned.
 * @SerializedName binds each property to its JSON key, so a Kotlin name can differ from the key in
 * the payload. Every property except Metadata.prLevel is nullable, so a payload that leaves keys
 * out still parses. The companion objects hold the string codes callers compare against the string
 * fields.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.orange.es.wasabi.refactor.rtv.model.FilterActionParametersDto
import com.orange.es.wasabi.refactor.rtv.model.FiltersDto
import com.google.gson.annotations.SerializedName

/**
 * Root object of the payload; only rows nests further. An absent key or a JSON null leaves a
 * property null, while an empty JSON array gives an empty list. Code that walks rows should
 * therefore treat null and empty as the same case. As data classes, this type and all nested types
 * get value-based equals, hashCode and copy from every constructor property.
 */
data class SceneRowsDto(
    @SerializedName("count") val count: Int?,
    @SerializedName("from") val from: Int?,
    @SerializedName("numRows") val numRows: Int?,
    @SerializedName("rowTypes") val rowTypes: List<String>?,
    @SerializedName("name") val name: String?,
    @SerializedName("rows") val rows: List<Row>?,
) {

    /**
     * One row of the scene. Most JSON keys match the property names, but the capitalised rule key
     * and the upper-case ROW_BACKGROUND and ROW_LOGO keys are read into camel-case properties.
     * background and rowBackground come from two separate keys, and no code here merges them.
     * Likewise numElements and numElementsLimited are independent values, and one is never derived
     * from the other. channelId and serviceName exist here and on Element under the same keys, and
     * each level is filled only from its own JSON object.
     */
    data class Row(
        @SerializedName("background") val background: String?,
        @SerializedName("elements") val elements: List<Element>?,
        @SerializedName("extended") val extended: String?,
        @SerializedName("elementsHomeId") val elementsHomeId: String?,
        @SerializedName("elementsRowId") val elementsRowId: String?,
        @SerializedName("channelId") val channelId: String?,
        @SerializedName("favoriteChannels") val favoriteChannels: Boolean?,
        @SerializedName("highlightsStyle") val highlightsStyle: String?,
        @SerializedName("highlightsTitle") val highlightsTitle: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("relatedWithMyTeam") val relatedWithMyTeam: Boolean?,
        @SerializedName("NetflixDETRule") val netflixDetRule: String?,
        @SerializedName("numElements") val numElements: Int?,
        @SerializedName("programType") val programType: String?,
        @SerializedName("serviceName") val serviceName: String?,
        @SerializedName("source") val source: String?,
        @SerializedName("source4K") val source4K: String?,
        @SerializedName("sourceContentType") val sourceContentType: String?,
        @SerializedName("style") val style: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("focus") val focus: Boolean?,
        @SerializedName("numElementsLimited") val numElementsLimited: Boolean?,
        @SerializedName("deferred") val deferred: Boolean?,
        @SerializedName("format") val format: String?,
        @SerializedName("firstElementFixed") val firstElementFixed: Boolean?,
        @SerializedName("description") val description: String?,
        @SerializedName("ROW_BACKGROUND") val rowBackground: String?,
        @SerializedName("ROW_LOGO") val rowLogo: String?,
    ) {

        // One item in a row. Several properties are renamed from their keys:
        // assetExternalId→assetId, episodeSeriesId→episodeId, image2→imageTitleTreatment,
        // onFocusRowImage→programImage, selectable→isSelectable and isSvod→isSVOD. To find a value
        // in a payload, search by the key and not by the property name. Times appear in two forms:
        // the Long startTime and endTime, and the String programStartTime and programEndTime.
        // Nothing here converts between them. For Boolean? fields, null (key absent) stays
        // distinct from false.
        data class Element(
            @SerializedName("actions") val actions: List<Action>?,
            @SerializedName("channelId") val channelId: String?,
            @SerializedName("programId") val programId: String?,
            @SerializedName("assetExternalId") val assetId: String?,
            @SerializedName("episodeSeriesId") val episodeId: String?,
            @SerializedName("seriesExternalId") val seriesExternalId: String?,
            @SerializedName("seriesId") val seriesId: String?,
            @SerializedName("lcn") val lcn: Int?,
            @SerializedName("endTime") val endTime: Long?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("id") val id: String?,
            @SerializedName("image") val image: String?,
            @SerializedName("image2") val imageTitleTreatment: String?,
            @SerializedName("metadata") val metadata: Metadata?,
            @SerializedName("NRS") val nrs: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("nameStyle") val nameStyle: String?,
            @SerializedName("origin") val origin: String?,
            @SerializedName("price") val price: Double?,
            @SerializedName("universalId") val universalId: String?,
            @SerializedName("originalPrice") val originalPrice: Double?,
            @SerializedName("seeAllStyle") val seeAllStyle: String?,
            @SerializedName("startTime") val startTime: Long?,
            @SerializedName("subscribed") val subscribed: Boolean?,
            @SerializedName("pricingOptions") val pricingOptions: String?,
            @SerializedName("type") val type: String?,
            @SerializedName("serviceName") val serviceName: String?,
            @SerializedName("status") val status: Int?,
            @SerializedName("recordingId") val recordingId: String?,
            @SerializedName("seriesRecordingId") val seriesRecordingId: String?,
            @SerializedName("viewPercentage") val viewPercentage: Long?,
            @SerializedName("startDate") val startDate: Long?,
            @SerializedName("windowEnd") val windowEnd: Long?,
            @SerializedName("viewDuration") val viewDuration: Long?,
            @SerializedName("catalog_id") val catalogId: String?,
            @SerializedName("catalog_name") val catalogName: String?,
            @SerializedName("selectable") val isSelectable: Boolean?,
            @SerializedName("sp") val sp: String?,
            @SerializedName("view") val view: String?,
            @SerializedName("content") val content: String?,
            @SerializedName("filterActionParameters") val filterActionParameters: FilterActionParametersDto?,
            @SerializedName("filters") val filters: List<FiltersDto>?,
            @SerializedName("isTVOD") val isTVOD: Boolean?,
            @SerializedName("rank") val rank: Int?,
            @SerializedName("isSvod") val isSVOD: Boolean?,
            @SerializedName("licenseWindowEnd") val licenseWindowEnd: Long?,
            @SerializedName("ticketWindowEnd") val ticketWindowEnd: Long?,
            @SerializedName("channelExternalId") val channelExternalId: String?,
            @SerializedName("viewSource") val viewSource: String?,
            @SerializedName("imageBackground") val imageBackground: String?,
            @SerializedName("imageBKG") val imageBKG: String?,
            @SerializedName("logo") val logo: String?,
            @SerializedName("clickId") val clickId: String?,
            @SerializedName("deliveryMode") val deliveryMode: String?,
            @SerializedName("providerLogo") val providerLogo: String?,
            @SerializedName("imdbRating") val imdbRating: String?,
            @SerializedName("pricingTag") val pricingTag: String?,
            @SerializedName("duration") val duration: Long?,
            @SerializedName("actionsOnEvents") val actionsOnEvents: List<ActionsOnEvents>?,
            @SerializedName("onFocusRowImage") val programImage: String?,
            @SerializedName("programStartTime") val programStartTime: String?,
            @SerializedName("programEndTime") val programEndTime: String?,
            @SerializedName("programTitle") val programTitle: String?,
            @SerializedName("flagsProgram") val flagsProgram: Int?,
            @SerializedName("flagsChannel") val flagsChannel: Int?,
            @SerializedName("prLevel") val prLevel: Int?,
            @SerializedName("day") val day: String?,
        ) {

            // A button or entry action on an element. With the alternate names, Gson reads either
            // camelCase buttonIcon or snake_case button_icon (and the same for the label).
            // Serialising writes only the primary camelCase key. active is Boolean?, so an action
            // without the key reads as null rather than false.
            data class Action(
                @SerializedName("buttonIcon", alternate = ["button_icon"]) val buttonIcon: String?,
                @SerializedName("buttonLabel", alternate = ["button_label"]) val buttonLabel: String?,
                @SerializedName("entryPoint") val entryPoint: String?,
                @SerializedName("active") val active: Boolean?,
            ) {
                /**
                 * Codes for actions and sections, kept as plain Strings. Any match against a field
                 * is an exact, case-sensitive String comparison made by the caller.
                 */
                companion object {
                    const val ACTION_STOV = "startover"
                    const val ACTION_LCN = "lcn"
                    const val ACTION_WISH_LIST = "addToList"
                    const val ACTION_RECORD = "record"
                    const val ACTION_NRS = "NRS"
                    const val ACTION_IBY = "iby"
                    const val ACTION_PLAY = "playback"
                    const val ACTION_PIS = "pis"
                    const val ACTION_VPS = "vps"
                    const val ACTION_VPS_RECORDING = "vpsRecording"
                    const val ACTION_PLAYBACK_RECORDING = "playbackRecording"
                    const val ACTION_PLAY_TRAILER = "playbackTrailer"
                    const val ACTION_PLAY_PROGRAM_U7D = "playbackProgram"
                    const val ACTION_GET_ROWS = "getRows"
                    const val ACTION_GET_ROWS_ADULT = "getRowsAdult"
                    const val ACTION_BROWSING = "browsing"
                    const val ACTION_BROWSING_ADULT = "browsingAdult"
                    const val ACTION_RECORDING_SEASON = "recordingSeason"
                    const val ACTION_PLAY_AD = "playbackVideoAd"
                    const val ACTION_ALERT = "alert"
                    const val ACTION_OPEN_APP = "openApp"
                    /**
                     * This is the four-character text "null" and not a Kotlin null. A missing
                     * entryPoint is a null reference, so it is not equal to this constant.
                     */
                    const val ACTION_UNDEFINED = "null"
                    const val ACTION_SCREEN = "screen"
                    const val ACTION_OPEN = "open"

                    /**
                     * Four of these values match Row's SOURCE_ constants exactly
                     * (continueWatching, myRentals, myPurchases, myAlerts). SECTION_WISHLIST is
                     * "myWishList", while SOURCE_WISH_LIST is "myWishlist". Under an exact
                     * comparison those two differ in the case of one letter, so they do not match.
                     */
                    const val SECTION_WATCHING = "continueWatching"
                    const val SECTION_SCHEDULE_RECORDINGS = "myScheduledRecordings"
                    const val SECTION_RECORDINGS = "myRecordings"
                    const val SECTION_CHIPS = "chipsRow"
                    const val SECTION_SELECT_TEAM = "selectTeam"
                    const val SECTION_RENTALS = "myRentals"
                    const val SECTION_PURCHASES = "myPurchases"
                    const val SECTION_LINEUP = "lineUp"
                    const val SECTION_ACCESS_MORE_CONTENTS = "ACCESO_MIS_CONTENIDOS"
                    const val SECTION_EPG = "epg"
                    const val SECTION_FAV_CHANNELS = "myFavoriteChannels"
                    const val SECTION_CATCHUP_CHANNELS = "catchupChannels"
                    const val SECTION_WISHLIST = "myWishList"
                    const val SECTION_ALERTS = "myAlerts"
                }
            }

            // Descriptive data for an element. duration here is separate from Element.duration,
            // since each is read from its own object. prLevel is the only non-null field in the
            // whole model, so callers use it without a null check. When Gson builds this class
            // without calling a constructor and the key is absent, the backing int stays 0.
            data class Metadata(
                @SerializedName("description") val description: String?,
                @SerializedName("duration") val duration: Long?,
                @SerializedName("genres") val genres: List<String>?,
                @SerializedName("numberOfSeasons") val numberOfSeasons: Int?,
                @SerializedName("episodeNumber") val episodeNumber: Int?,
                @SerializedName("seasonNumber") val seasonNumber: Int?,
                @SerializedName("seriesName") val seriesName: String?,
                @SerializedName("prLevel") val prLevel: Int,
                @SerializedName("resolution") val resolution: String?,
                @SerializedName("text1") val text1: String?,
                @SerializedName("text2") val text2: String?,
                @SerializedName("year") val year: Int?,
                @SerializedName("numberOfEpisodes") val numberOfEpisodes: Int?,

                //Football row
                @SerializedName("name") val name: String?,
                @SerializedName("crest") val crest: String?,
                @SerializedName("founded") val founded: String?,
                @SerializedName("stadium") val stadium: String?,
                @SerializedName("manager") val manager: String?,
                @SerializedName("capacity") val capacity: String?,
                @SerializedName("dimensions") val dimensions: String?,
                @SerializedName("logoCompetition") val logoCompetition: String?
            )

            // Element type and style codes. Inside Element, an unqualified TYPE_CORNER resolves to
            // this companion's constant, not to Row's. Both hold "corner", so either gives the
            // same comparison result. TYPE_SERIES is the singular "serie", while
            // Row.PROGRAM_TYPE_SERIES is "series", so the two never match each other.
            companion object {
                const val TYPE_PROGRAM = "program"
                const val TYPE_EPISODE = "episode"
                const val TYPE_MOVIE = "movie"
                const val TYPE_SERIES = "serie"
                const val TYPE_PACK = "pack"
                const val TYPE_BANNER = "banner"
                const val TYPE_OFFER = "offer"
                const val TYPE_CHANNEL = "channel"
                const val TYPE_SVA = "sva"
                const val TYPE_APP = "app"
                const val TYPE_APP_PARTNER = "app_partner"
                const val TYPE_APP_CATALOG = "element_app_OTTCatalog"
                const val TYPE_SEE_ALL = "seeAll"
                const val TYPE_RECORDING = "recording"
                const val TYPE_DAY_FILTER = "dayFilter"
                const val TYPE_CHANNEL_FILTER = "channelFilter"
                const val TYPE_CATEGORY = "category"
                const val TYPE_GENRES = "genres"
                const val TYPE_CORNER = "corner"

                /**
                 * Style codes keep their exact mixed case, such as "EPGAccess" and "U7DAccess". A
                 * value that differs only in case does not match.
                 */
                const val STYLE_SEE_MORE = "more"
                const val STYLE_SEE_LINE_UP = "lineup"
                const val STYLE_SEE_CHANNELS = "channels"
                const val STYLE_SEE_APPS = "apps"
                const val STYLE_SEE_EPG = "EPGAccess"
                const val STYLE_SEE_U7D = "U7DAccess"
                const val STYLE_SEE_VIDEO_CLUB = "explicit"
            }
        }

        // Row-level codes grouped by prefix. Some values repeat across groups or across classes,
        // so one String can satisfy checks against several constants.
        companion object {
            /**
             * The values "series" and "movies" are the same Strings as SOURCE_CONTENT_SERIES and
             * SOURCE_CONTENT_MOVIES.
             */
            const val PROGRAM_TYPE_SERIES = "series"
            const val PROGRAM_TYPE_MOVIES = "movies"
            /**
             * The ALT forms are separate spellings, one differing only in case. A check for one
             * kind of program must test both constants, because an exact match on "series" rejects
             * "Series".
             */
            const val PROGRAM_TYPE_SERIES_ALT = "Series"
            const val PROGRAM_TYPE_MOVIES_ALT = "Cine"

            /**
             * SOURCE_RENTALS, SOURCE_PURCHASES, SOURCE_MY_ALERTS and SOURCE_WATCHING share their
             * values with the SECTION_ constants in Action. SOURCE_WISH_LIST does not, since it
             * differs from SECTION_WISHLIST in the case of one letter.
             */
            const val SOURCE_RENTALS = "myRentals"
            const val SOURCE_PURCHASES = "myPurchases"
            const val SOURCE_WISH_LIST = "myWishlist"
            const val SOURCE_MY_ALERTS = "myAlerts"
            const val SOURCE_WATCHING = "continueWatching"
            const val SOURCE_VIDEO_CLUB = "myObviza"
            const val SOURCE_NETFLIX = "NetflixDiscovery"
            const val SOURCE_APPS = "apps"

            /**
             * TYPE_HORIZONTAL and TYPE_VERTICAL hold the same Strings as GRID_STYLE_HORIZONTAL and
             * GRID_STYLE_VERTICAL. A value matching one also matches the other, whichever field it
             * came from.
             */
            const val TYPE_HORIZONTAL = "horizontal"
            const val TYPE_GRID = "grid"
            const val TYPE_ROWS = "rows"
            const val TYPE_VERTICAL = "vertical"
            const val TYPE_HORIZONTAL_MEDIUM = "mediumHorizontal"
            const val TYPE_SMALL_HORIZONTAL = "smallHorizontal"
            const val TYPE_SLIDESHOW = "slideshow"
            const val TYPE_MOST_WATCHED_VERTICAL = "selsaLiaVertical"
            const val TYPE_MOST_WATCHED_HORIZONTAL = "selsaLiaHorizontal"
            const val TYPE_FOOTBALL_TEAM = "footballTeam"
            const val TYPE_FILTER = "filter"
            const val TYPE_SMALL_SLIDESHOW = "smallSlideshow"
            const val TYPE_TINY_SLIDESHOW = "tinySlideshow"
            const val TYPE_HIGHLIGHT = "highlights"
            /**
             * The same value as Element.TYPE_CORNER. Code outside these classes must qualify the
             * name to choose between the two, though the result is identical.
             */
            const val TYPE_CORNER = "corner"
            const val TYPE_MY_TEAM = "myTeam"

            const val SOURCE_CONTENT_MOVIES = "movies"
            const val SOURCE_CONTENT_SERIES = "series"

            /**
             * "vertical" and "horizontal" again. Comparing a row type against these gives the same
             * answer as comparing against TYPE_VERTICAL and TYPE_HORIZONTAL.
             */
            const val GRID_STYLE_VERTICAL = "vertical"
            const val GRID_STYLE_HORIZONTAL = "horizontal"
            const val BG_BLUR = "blur"

            const val ON_CLICK = "onClick"

            const val ROW_MY_OTT_AVAILABLE_ID = "row_myservices_lqt"

            /**
             * EXTENDED_CHANNEL and EXTENDED_PROGRAM equal Element.TYPE_CHANNEL and
             * Element.TYPE_PROGRAM. EXTENDED_PACKS is the plural "packs", so it does not equal
             * Element.TYPE_PACK, which is "pack".
             */
            const val EXTENDED_CHANNEL = "channel"
            const val EXTENDED_PROGRAM = "program"
            const val EXTENDED_PACKS = "packs"
            const val EXTENDED_U7D = "u7d"

            /**
             * HIGHLIGHT_STYLE_PACK is "pack", the same String as Element.TYPE_PACK.
             * HIGHLIGHT_STYLE_PACK_PREMIUM has a different value, so an exact match on "pack"
             * never accepts it.
             */
            const val HIGHLIGHT_STYLE_NEW_RELEASE = "new_release"
            const val HIGHLIGHT_STYLE_PACK = "pack"
            const val HIGHLIGHT_STYLE_PACK_PREMIUM = "pack_premium"
            const val HIGHLIGHT_STYLE_TV_SHOW_COMPLETE = "tvshow_complete"
        }
    }
}
