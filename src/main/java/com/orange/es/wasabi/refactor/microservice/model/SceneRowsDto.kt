package com.orange.es.wasabi.refactor.microservice.model

import com.orange.es.wasabi.refactor.rtv.model.FilterActionParametersDto
import com.orange.es.wasabi.refactor.rtv.model.FiltersDto
import json.JsonField

/**
 * JSON model of a scene's row list; every field is nullable, so a key missing from the payload
 * yields null rather than a parse failure, and callers must handle null for each one.
 */
data class SceneRowsDto(
    @JsonField("count") val count: Int?,
    @JsonField("from") val from: Int?,
    @JsonField("numRows") val numRows: Int?,
    @JsonField("rowTypes") val rowTypes: List<String>?,
    @JsonField("name") val name: String?,
    @JsonField("rows") val rows: List<Row>?,
) {

    /**
     * The row's background and logo keys are upper-case in the payload while the properties are
     * camelCase; the annotation carries the exact key.
     */
    data class Row(
        @JsonField("background") val background: String?,
        @JsonField("elements") val elements: List<Element>?,
        @JsonField("extended") val extended: String?,
        @JsonField("elementsHomeId") val elementsHomeId: String?,
        @JsonField("elementsRowId") val elementsRowId: String?,
        @JsonField("channelId") val channelId: String?,
        @JsonField("favoriteChannels") val favoriteChannels: Boolean?,
        @JsonField("highlightsStyle") val highlightsStyle: String?,
        @JsonField("highlightsTitle") val highlightsTitle: String?,
        @JsonField("icon") val icon: String?,
        @JsonField("id") val id: String?,
        @JsonField("relatedWithMyTeam") val relatedWithMyTeam: Boolean?,
        @JsonField("NetflixDETRule") val netflixDetRule: String?,
        @JsonField("numElements") val numElements: Int?,
        @JsonField("programType") val programType: String?,
        @JsonField("serviceName") val serviceName: String?,
        @JsonField("source") val source: String?,
        @JsonField("source4K") val source4K: String?,
        @JsonField("sourceContentType") val sourceContentType: String?,
        @JsonField("style") val style: String?,
        @JsonField("subtitle") val subtitle: String?,
        @JsonField("title") val title: String?,
        @JsonField("type") val type: String?,
        @JsonField("focus") val focus: Boolean?,
        @JsonField("numElementsLimited") val numElementsLimited: Boolean?,
        @JsonField("deferred") val deferred: Boolean?,
        @JsonField("format") val format: String?,
        @JsonField("firstElementFixed") val firstElementFixed: Boolean?,
        @JsonField("description") val description: String?,
        @JsonField("ROW_BACKGROUND") val rowBackground: String?,
        @JsonField("ROW_LOGO") val rowLogo: String?,
    ) {

        // Several properties are renamed from their JSON keys, for example assetExternalId becomes
        // assetId, image2 becomes imageTitleTreatment and onFocusRowImage becomes programImage;
        // renaming a property does not change the key as long as the annotation stays.
        data class Element(
            @JsonField("actions") val actions: List<Action>?,
            @JsonField("channelId") val channelId: String?,
            @JsonField("programId") val programId: String?,
            @JsonField("assetExternalId") val assetId: String?,
            @JsonField("episodeSeriesId") val episodeId: String?,
            @JsonField("seriesExternalId") val seriesExternalId: String?,
            @JsonField("seriesId") val seriesId: String?,
            @JsonField("lcn") val lcn: Int?,
            @JsonField("endTime") val endTime: Long?,
            @JsonField("icon") val icon: String?,
            @JsonField("id") val id: String?,
            @JsonField("image") val image: String?,
            @JsonField("image2") val imageTitleTreatment: String?,
            @JsonField("metadata") val metadata: Metadata?,
            @JsonField("NRS") val nrs: String?,
            @JsonField("name") val name: String?,
            @JsonField("nameStyle") val nameStyle: String?,
            @JsonField("origin") val origin: String?,
            @JsonField("price") val price: Double?,
            @JsonField("universalId") val universalId: String?,
            @JsonField("originalPrice") val originalPrice: Double?,
            @JsonField("seeAllStyle") val seeAllStyle: String?,
            @JsonField("startTime") val startTime: Long?,
            @JsonField("subscribed") val subscribed: Boolean?,
            @JsonField("pricingOptions") val pricingOptions: String?,
            @JsonField("type") val type: String?,
            @JsonField("serviceName") val serviceName: String?,
            @JsonField("status") val status: Int?,
            @JsonField("recordingId") val recordingId: String?,
            @JsonField("seriesRecordingId") val seriesRecordingId: String?,
            @JsonField("viewPercentage") val viewPercentage: Long?,
            @JsonField("startDate") val startDate: Long?,
            @JsonField("windowEnd") val windowEnd: Long?,
            @JsonField("viewDuration") val viewDuration: Long?,
            @JsonField("catalog_id") val catalogId: String?,
            @JsonField("catalog_name") val catalogName: String?,
            @JsonField("selectable") val isSelectable: Boolean?,
            @JsonField("sp") val sp: String?,
            @JsonField("view") val view: String?,
            @JsonField("content") val content: String?,
            @JsonField("filterActionParameters") val filterActionParameters: FilterActionParametersDto?,
            @JsonField("filters") val filters: List<FiltersDto>?,
            @JsonField("isTVOD") val isTVOD: Boolean?,
            @JsonField("rank") val rank: Int?,
            @JsonField("isSvod") val isSVOD: Boolean?,
            @JsonField("licenseWindowEnd") val licenseWindowEnd: Long?,
            @JsonField("ticketWindowEnd") val ticketWindowEnd: Long?,
            @JsonField("channelExternalId") val channelExternalId: String?,
            @JsonField("viewSource") val viewSource: String?,
            @JsonField("imageBackground") val imageBackground: String?,
            @JsonField("imageBKG") val imageBKG: String?,
            @JsonField("logo") val logo: String?,
            @JsonField("clickId") val clickId: String?,
            @JsonField("deliveryMode") val deliveryMode: String?,
            @JsonField("providerLogo") val providerLogo: String?,
            @JsonField("imdbRating") val imdbRating: String?,
            @JsonField("pricingTag") val pricingTag: String?,
            @JsonField("duration") val duration: Long?,
            @JsonField("actionsOnEvents") val actionsOnEvents: List<ActionsOnEvents>?,
            @JsonField("onFocusRowImage") val programImage: String?,
            @JsonField("programStartTime") val programStartTime: String?,
            @JsonField("programEndTime") val programEndTime: String?,
            @JsonField("programTitle") val programTitle: String?,
            @JsonField("flagsProgram") val flagsProgram: Int?,
            @JsonField("flagsChannel") val flagsChannel: Int?,
            @JsonField("prLevel") val prLevel: Int?,
            @JsonField("day") val day: String?,
        ) {

            // Button icon and label are read from either camelCase or snake_case keys through the
            // alternate names, so both spellings in the payload land in the same property.
            data class Action(
                @JsonField("buttonIcon", alternate = ["button_icon"]) val buttonIcon: String?,
                @JsonField("buttonLabel", alternate = ["button_label"]) val buttonLabel: String?,
                @JsonField("entryPoint") val entryPoint: String?,
                @JsonField("active") val active: Boolean?,
            ) {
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
                     * The undefined action is the four-letter text "null", not a Kotlin null, so
                     * it is matched by string comparison like any other entry point.
                     */
                    const val ACTION_UNDEFINED = "null"
                    const val ACTION_SCREEN = "screen"
                    const val ACTION_OPEN = "open"

                    const val SECTION_WATCHING = "continueWatching"
                    const val SECTION_SCHEDULE_RECORDINGS = "myScheduledRecordings"
                    const val SECTION_RECORDINGS = "myRecordings"
                    const val SECTION_CHIPS = "chipsRow"
                    const val SECTION_SELECT_TEAM = "selectTeam"
                    const val SECTION_RENTALS = "myRentals"
                    const val SECTION_PURCHASES = "myPurchases"
                    const val SECTION_LINEUP = "lineUp"
                    /**
                     * Unlike the other camelCase section keys, this one is an upper-case value and
                     * must be sent and compared exactly as written.
                     */
                    const val SECTION_ACCESS_MORE_CONTENTS = "ACCESO_MIS_CONTENIDOS"
                    const val SECTION_EPG = "epg"
                    const val SECTION_FAV_CHANNELS = "myFavoriteChannels"
                    const val SECTION_CATCHUP_CHANNELS = "catchupChannels"
                    const val SECTION_WISHLIST = "myWishList"
                    const val SECTION_ALERTS = "myAlerts"
                }
            }

            // prLevel is the only non-nullable field in the whole model, so the parser must supply
            // a value for it even when the key is absent; making it nullable changes every caller
            // that reads it without a null check.
            data class Metadata(
                @JsonField("description") val description: String?,
                @JsonField("duration") val duration: Long?,
                @JsonField("genres") val genres: List<String>?,
                @JsonField("numberOfSeasons") val numberOfSeasons: Int?,
                @JsonField("episodeNumber") val episodeNumber: Int?,
                @JsonField("seasonNumber") val seasonNumber: Int?,
                @JsonField("seriesName") val seriesName: String?,
                @JsonField("prLevel") val prLevel: Int,
                @JsonField("resolution") val resolution: String?,
                @JsonField("text1") val text1: String?,
                @JsonField("text2") val text2: String?,
                @JsonField("year") val year: Int?,
                @JsonField("numberOfEpisodes") val numberOfEpisodes: Int?,

                //Football row
                @JsonField("name") val name: String?,
                @JsonField("crest") val crest: String?,
                @JsonField("founded") val founded: String?,
                @JsonField("stadium") val stadium: String?,
                @JsonField("manager") val manager: String?,
                @JsonField("capacity") val capacity: String?,
                @JsonField("dimensions") val dimensions: String?,
                @JsonField("logoCompetition") val logoCompetition: String?
            )

            companion object {
                const val TYPE_PROGRAM = "program"
                const val TYPE_EPISODE = "episode"
                const val TYPE_MOVIE = "movie"
                /**
                 * Series elements are typed "serie", singular, while row program types use
                 * "series"; the element and row vocabularies differ.
                 */
                const val TYPE_SERIES = "serie"
                const val TYPE_PACK = "pack"
                const val TYPE_BANNER = "banner"
                const val TYPE_OFFER = "offer"
                const val TYPE_CHANNEL = "channel"
                const val TYPE_SVA = "sva"
                const val TYPE_APP = "app"
                const val TYPE_APP_PARTNER = "app_partner"
                /**
                 * Matched as a whole literal string; a prefix check on "element_app" would also
                 * catch nothing else listed here, so only this exact value identifies the catalog
                 * app type.
                 */
                const val TYPE_APP_CATALOG = "element_app_OTTCatalog"
                const val TYPE_SEE_ALL = "seeAll"
                const val TYPE_RECORDING = "recording"
                const val TYPE_DAY_FILTER = "dayFilter"
                const val TYPE_CHANNEL_FILTER = "channelFilter"
                const val TYPE_CATEGORY = "category"
                const val TYPE_GENRES = "genres"
                const val TYPE_CORNER = "corner"

                const val STYLE_SEE_MORE = "more"
                const val STYLE_SEE_LINE_UP = "lineup"
                const val STYLE_SEE_CHANNELS = "channels"
                const val STYLE_SEE_APPS = "apps"
                const val STYLE_SEE_EPG = "EPGAccess"
                const val STYLE_SEE_U7D = "U7DAccess"
                const val STYLE_SEE_VIDEO_CLUB = "explicit"
            }
        }

        companion object {
            const val PROGRAM_TYPE_SERIES = "series"
            const val PROGRAM_TYPE_MOVIES = "movies"
            /**
             * Program types arrive in two spellings, so a check for series or movies has to accept
             * both the base and the _ALT value; matching only one misses rows that use the other.
             */
            const val PROGRAM_TYPE_SERIES_ALT = "Series"
            const val PROGRAM_TYPE_MOVIES_ALT = "Cine"

            /**
             * Rentals, purchases, alerts and continue-watching use the same text as the matching
             * SECTION_ constants on Action, so either constant matches the same value.
             */
            const val SOURCE_RENTALS = "myRentals"
            const val SOURCE_PURCHASES = "myPurchases"
            /**
             * The wish-list source is "myWishlist" with a lowercase l, while the section constant
             * SECTION_WISHLIST is "myWishList"; the two are distinct strings and are not
             * interchangeable.
             */
            const val SOURCE_WISH_LIST = "myWishlist"
            const val SOURCE_MY_ALERTS = "myAlerts"
            const val SOURCE_WATCHING = "continueWatching"
            const val SOURCE_VIDEO_CLUB = "myObviza"
            const val SOURCE_NETFLIX = "NetflixDiscovery"
            const val SOURCE_APPS = "apps"

            /**
             * Row layout types, compared against Row.type; "vertical" and "horizontal" also appear
             * as grid styles, so which field is being checked decides the meaning.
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
             * Shares the text "corner" with the element-level TYPE_CORNER; the two belong to
             * different scopes, row type versus element type, and must not be compared across
             * them.
             */
            const val TYPE_CORNER = "corner"
            const val TYPE_MY_TEAM = "myTeam"

            const val SOURCE_CONTENT_MOVIES = "movies"
            const val SOURCE_CONTENT_SERIES = "series"

            /**
             * Grid styles reuse the same strings as TYPE_VERTICAL and TYPE_HORIZONTAL; changing
             * one set does not change the other.
             */
            const val GRID_STYLE_VERTICAL = "vertical"
            const val GRID_STYLE_HORIZONTAL = "horizontal"
            const val BG_BLUR = "blur"

            const val ON_CLICK = "onClick"

            /**
             * Row id compared against Row.id to pick out one specific row; it is matched as an
             * exact string.
             */
            const val ROW_MY_OTT_AVAILABLE_ID = "row_myservices_lqt"

            const val EXTENDED_CHANNEL = "channel"
            const val EXTENDED_PROGRAM = "program"
            const val EXTENDED_PACKS = "packs"
            const val EXTENDED_U7D = "u7d"

            const val HIGHLIGHT_STYLE_NEW_RELEASE = "new_release"
            const val HIGHLIGHT_STYLE_PACK = "pack"
            const val HIGHLIGHT_STYLE_PACK_PREMIUM = "pack_premium"
            const val HIGHLIGHT_STYLE_TV_SHOW_COMPLETE = "tvshow_complete"
        }
    }
}
