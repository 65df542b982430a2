/*
 * Converts backend scene-row DTOs into the app's DeferredRow display models. mapRow picks a row
 * class from the row's type string, and then from flags such as relatedWithMyTeam, deferred,
 * extended and source. Most branches call mapRowElements and keep, through filterIsInstance, only
 * the elements the chosen row class accepts. The parse helpers turn string codes into enum values
 * and give null for any string they do not list. A null result means the row is not built: the
 * type is missing or unknown, or a required element list came back null, so callers must handle
 * null rows.
 */
package app.graphics

import analytics2.AnalyticsScreenExtension
import analytics2.WamSmallSquareRow
import api.contract.DevicesContract
import api.contract.WamHorizontalRow
import app.action.ActionType
import app.bridge.HighlightStyle
import app.bridge.LegacyApi
import app.bridge.WamHighlightRow
import app.callbacks2.ActionCallback
import app.callbacks2.WamChannelFilter
import app.callbacks2.WamDayFilter
import app.callbacks2.WamGenreRowFilter
import app.content.tile.ContentTile
import app.content.tile.WamProgramRow
import app.deferred.WamDeferredRow
import app.filter.WamFilterRow
import app.core.Displayable
import app.grid.WamGridRow
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.selsalia.WamSelsaLiaHorizontalRow
import app.selsalia.WamSelsaLiaVerticalRow
import app.myteam.MyTeamRow
import app.rows.NamedImageItem
import app.rows.WamSmallHorizontalRow
import app.rows2.WamEmptyRow
import app.shared.BaseSpec
import app.shared.ItemKind
import app.shared.WamSelsaLiaHorizontalItem
import app.shared.WamSelsaLiaVerticalItem
import app.slideshow.SlideshowItem
import app.slideshow.WamSmallSlideshowRow
import app.sources.ListSource
import app.sources.WamTinySlideshowRow
import app.spec.SpecItem
import app.spec.WamSlideshowRow
import app.subscription.Subscription
import app.wam.WamContentAction
import app.wam.WamElementsInfo
import app.wam.row.RowBackground
import app.wam.row.WamRowItem
import app.wam.row.WamVerticalRow
import app.wam2.WamSeeAll
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto
import data.BaseDataSource
import data.WamHorizontalMediumRow
import sports.wam.WamTeamNew
import wam.corner.WamCornerRow
import wam.scene.DeferredRow
import wam.scene.RowExtras
import wam.scene.RowSource
import wam.scene.WamRowTitle

/**
 * Matching is exact and case-sensitive, which is why both spellings are listed: "movies" and
 * "Cine" give MOVIES, "Series" and "series" give SERIES, while "Movies" or a null input give null.
 */
fun parseProgramType(s: String?): RowExtras.ProgramType? = when (s) {
    "movies", "Cine" -> RowExtras.ProgramType.MOVIES
    "Series", "series" -> RowExtras.ProgramType.SERIES
    else -> null
}

/**
 * Takes a non-null code, so callers only reach it inside row.extended?.let; the names differ from
 * the codes ("program" becomes EPG, "channel" becomes LIVE), and any other code gives null while
 * RowExtras is still built.
 */
fun parseExtendedType(s: String): RowExtras.ExtendedType? = when (s) {
    "program" -> RowExtras.ExtendedType.EPG
    "u7d" -> RowExtras.ExtendedType.U7D
    "packs" -> RowExtras.ExtendedType.PACKS
    "channel" -> RowExtras.ExtendedType.LIVE
    else -> null
}

/**
 * Only the lowercase codes are known here, so "Series" yields null even though parseProgramType
 * accepts it.
 */
fun parseSourceContentType(s: String?): RowSource.ContentType? = when (s) {
    "movies" -> RowSource.ContentType.MOVIES
    "series" -> RowSource.ContentType.SERIES
    else -> null
}

/**
 * Compares the whole source string exactly; mapRow elsewhere tests sources with contains, so a
 * source such as "continueWatching" plus a suffix passes those tests but produces a RowSource
 * whose SourceType is null.
 */
fun parseSource(s: String): RowSource.SourceType? = when (s) {
    "myAlerts" -> RowSource.SourceType.MYALERTS
    "continueWatching" -> RowSource.SourceType.WATCHING
    "NetflixDiscovery" -> RowSource.SourceType.NETFLIX
    "myRentals" -> RowSource.SourceType.RENTALS
    "myWishlist" -> RowSource.SourceType.WISH_LIST
    "apps" -> RowSource.SourceType.APPS
    "myRecordings" -> RowSource.SourceType.RECORDING
    else -> null
}

/**
 * Returns null when the type is null or unknown, or when a branch's mapRowElements call yields
 * null. tabType matters only for the empty-row placeholder case. In the selsaLia branches,
 * elements with no actions, or for which SceneActions finds no preferred action, are dropped
 * silently. An IMDb rating "7.5" becomes "7.5/10". The highlights style falls back to NEW_RELEASE
 * for any unlisted value, including null.
 */
internal fun mapRow(row: SceneRowsDto.Row, tabType: String?): DeferredRow? {
    // The elvis return leaves the function before the when is evaluated, so a row without a type
    // never reaches any branch.
    return when (row.type ?: return null) {
        "horizontal" -> {
            // relatedWithMyTeam is a nullable Boolean, so both null and false fall through to the
            // next checks.
            val team = row.relatedWithMyTeam
            // The team check comes before the deferred check, so a row that is both team-related
            // and deferred is still built with its elements.
            if (team == true) {
                // Only the first "footballTeam" element becomes the team. The filter on the next
                // line compares with equals, so any other element equal to it is removed as well.
                // mapElement results that are not BaseSpec are discarded by the as? cast.
                val teamElement = row.elements?.firstOrNull { it?.type == "footballTeam" }
                MyTeamRow(
                    ContentId(row.id), row.elements?.filter { it != teamElement }?.mapNotNull { it?.let { mapElement(it, row) } as? BaseSpec } ?: emptyList(), teamElement?.let {
                        // Built only when a team element was found; otherwise MyTeamRow gets a
                        // null team. A missing element id becomes "" in the action.
                        WamTeamNew(
                            it.metadata?.capacity, PlatformImage(it.metadata?.crest, null), it.metadata?.dimensions, it.metadata?.founded, ContentId(it.id), it.metadata?.manager, it.metadata?.name, it.metadata?.stadium, WamContentAction(id = it.id ?: "", action = ActionType.UNDEFINED), PlatformImage(it.metadata?.logoCompetition, null)
                        )
                    }, row.title)
            }
            else if (row.deferred == true) WamDeferredRow(
                ContentId(row.id),
                emptyList(),
                row.source,
                row.numElements
            )
            else if (tabType?.contains("Home_Mycontent") == false && row.elements?.isEmpty() == true && (row.source?.contains("continueWatching") == true || row.source?.contains("myWishlist") == true))
                // All conditions must hold. tabType must be non-null and must not contain
                // "Home_Mycontent", because a null tabType makes the comparison with false fail.
                // Elements must be a non-null empty list, and the source must contain
                // continueWatching or myWishlist. Example: tabType "Home_Main", elements [] and
                // source "myWishlist" give this row; the same row with a null tabType goes on to
                // the branches below. The RowSource count is fixed at 0, and the see-all action is
                // SECTION_MY_WATCHING for both sources.
                WamEmptyRow(
                    ContentId(""),
                    row.source?.let { RowSource(parseSource(it), parseSourceContentType(row.sourceContentType), 0, null) },
                    row.title,
                    listOf(
                        WamSeeAll(
                            action = WamContentAction(
                                id = "",
                                action = ActionType.SECTION_MY_WATCHING,
                                title = WasABI.getWordingString("navigation.item.header"),
                                elementsInfo = WamElementsInfo(ContentId(row.elementsHomeId), ContentId(row.elementsRowId), row.type, row.title, row.source)
                            )
                        )
                    )
                )
            else if (row.extended == null && row.source?.contains("myAlerts") != true) {
                // This branch needs extended to be null and a source that does not contain
                // "myAlerts"; a null source passes. Rows with extended set, or myAlerts rows, go
                // to the program-row branch.
                val list = mapRowElements(row) ?: return null
                // The source must equal "apps" exactly; every other source, including null, gives
                // a WamHorizontalRow.
                if (row.source == "apps")
                    // The numElements fallback uses list.size before filtering. If mapRowElements
                    // returns 5 items and 3 of them are AnalyticsScreenExtension, the count is 5
                    // while the row holds 3.
                    WamSmallSquareRow(
                        ContentId(row.id), list.filterIsInstance<AnalyticsScreenExtension>(),
                        WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle), row.source?.let {
                            RowSource(
                                parseSource(it),
                                parseSourceContentType(row.sourceContentType),
                                row.numElements ?: list.size,
                                RowSource.ServiceInfo(row.serviceName, row.netflixDetRule)
                            )
                        }
                    )
                else WamHorizontalRow(ContentId(row.id), list.filterIsInstance<DevicesContract>(),
                    WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
                    row.source?.let {
                        // The elvis applies only when row.source is null, because the let lambda
                        // always returns a RowSource. A sourceless row with id
                        // "row_myservices_lqt" gets MY_OTT_SERVICES_LQT; other sourceless rows get
                        // no RowSource.
                        RowSource(
                            parseSource(it),
                            parseSourceContentType(row.sourceContentType),
                            row.numElements ?: list.size,
                            RowSource.ServiceInfo(row.serviceName, row.netflixDetRule)
                        )
                    } ?: if (row.id == "row_myservices_lqt") RowSource(
                        RowSource.SourceType.MY_OTT_SERVICES_LQT,
                        parseSourceContentType(row.sourceContentType),
                        row.numElements ?: list.size,
                        RowSource.ServiceInfo(row.serviceName, row.netflixDetRule)
                    ) else null, row.source, row.numElementsLimited ?: false)
            } else {
                // Reached for rows with extended set, or with a source containing "myAlerts". The
                // RowSource built here has no content type and no service info, unlike the other
                // branches.
                val list = mapRowElements(row) ?: return null
                WamProgramRow(ContentId(row.id), list.filterIsInstance<ContentTile>(),
                    WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
                    row.extended?.let {
                        // RowExtras exists only when extended is non-null, so a myAlerts row
                        // without extended has null extras but still gets a RowSource.
                        RowExtras(
                            parseExtendedType(it),
                            parseProgramType(row.programType),
                            row.numElements ?: list.size
                        )
                    }, row.favoriteChannels ?: false, row.source?.let { RowSource(parseSource(it), null, row.numElements ?: list.size, null) })
            }
        }
        "vertical" -> mapVerticalRow(row)
        "grid" -> {
            // The grid style is VERTICAL only for the exact string "vertical"; null or any other
            // value gives HORIZONTAL.
            val list = mapRowElements(row) ?: return null
            WamGridRow(ContentId(row.id), list.filterIsInstance<Displayable>(),
                WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
                row.source?.let {
                    RowSource(
                        parseSource(it),
                        parseSourceContentType(row.sourceContentType),
                        row.numElements ?: list.size,
                        RowSource.ServiceInfo(row.serviceName, row.netflixDetRule)
                    )
                },
                if (row.style == "vertical") WamGridRow.Style.VERTICAL else WamGridRow.Style.HORIZONTAL)
        }
        "corner" -> {
            // This list is used only to stop on null and as the numElements fallback. The
            // displayed corner items come from row.elements through mapCornerElement, so the
            // fallback count can differ from the number of corner items shown.
            val list = mapRowElements(row) ?: return null
            WamCornerRow(
                ContentId(row.id),
                row.elements?.mapNotNull { it?.let { it1 -> mapCornerElement(it1, row) } }
                    ?: emptyList(),
                WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
                row.source?.let {
                    RowSource(
                        parseSource(it),
                        parseSourceContentType(row.sourceContentType),
                        row.numElements ?: list.size,
                        RowSource.ServiceInfo(row.serviceName, row.netflixDetRule)
                    )
                },
                PlatformImage(row.background, null)
            )
        }
        "selsaLiaVertical" -> WamSelsaLiaVerticalRow(
            ContentId(row.id),
            row.elements?.mapNotNull { el ->
                el?.actions?.let { actions ->
                    SceneActions.findPreferredAction(actions, row)?.let { action ->
                        WamSelsaLiaVerticalItem(
                            el.name,
                            ContentId(el.id),
                            el.metadata?.description,
                            el.metadata?.duration,
                            el.metadata?.genres?.let { genres ->
                                ArrayList<String>(genres.size).also { list -> genres.forEach { addGenre(it, list) } }
                            } ?: emptyList(),
                            ParentalRating(el.metadata?.prLevel ?: 0),
                            el.metadata?.resolution,
                            el.metadata?.year,
                            Subscription(el.nrs, el.subscribed ?: false),
                            PlatformImage(el.image, null),
                            action,
                            ItemKind.fromType(el.type),
                            el.imdbRating?.takeIf { it.isNotEmpty() }?.let { "$it/10" },
                            el.providerLogo?.takeIf { it.isNotEmpty() }?.let { WasABI.getPlatformImageUrl(it) }?.takeIf { it.isNotEmpty() },
                            el.rank ?: 0
                        )
                    }
                }
            } ?: emptyList(),
            WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle)
        )
        "filter" -> {
            // A null element list is treated as empty, and then firstOrNull below makes the whole
            // filter row null.
            val elements = row.elements ?: emptyList()
            // Only the first "seeAll" element is used for the trailing see-all item. It is
            // appended only if mapSeeAllElement returns an ActionCallback; otherwise nothing is
            // added.
            val seeAll = elements.firstOrNull { it?.type == "seeAll" }
            // Null entries survive this filter because null?.type is not "seeAll", so a null
            // leading entry becomes firstFilter and ends the mapping with null.
            val filtered = elements.filter { it?.type != "seeAll" }
            // The type of the first remaining entry decides how every entry is mapped, whatever
            // the other entries' own types are. Any other type gives an empty filter list. For
            // "genres", only firstFilter.filters is read, and rowId there is the outer row's id.
            val firstFilter = filtered.firstOrNull() ?: return null
            WamFilterRow(
                ContentId(row.id),
                WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
                (when (firstFilter.type) {
                    "dayFilter" -> filtered.mapNotNull {
                        // The day string serves as the action id, not the element id, and missing
                        // strings become "".
                        it?.let { it ->
                            WamDayFilter(
                                id = it.id ?: "",
                                origin = it.origin,
                                name = it.name ?: "",
                                day = it.day ?: "",
                                action = WamContentAction(id = it.day ?: "", action = ActionType.FILTER_DAY)
                            )
                        }
                    }
                    "channelFilter" -> filtered.mapNotNull { row ->
                        row?.let {
                            // The lambda parameter named row shadows the outer row, so row.id,
                            // row.name and row.image here belong to the filter element, and it is
                            // the same element. The action id is channelId, not the element id.
                            WamChannelFilter(
                                action = WamContentAction(id = it.channelId ?: "", action = ActionType.FILTER_CHANNEL),
                                id = row.id ?: "",
                                origin = row.origin,
                                image = PlatformImage(row.image, null),
                                name = row.name ?: "",
                                channelId = row.channelId ?: ""
                            )
                        }
                    }
                    "genres" -> (firstFilter.filters ?: emptyList()).map { e ->
                        WamGenreRowFilter(
                            name = e.label ?: "",
                            rowId = row.id ?: "",
                            action = WamContentAction(
                                id = e.label ?: "",
                                action = ActionType.FILTER_GENRE,
                                elementsInfo = WamElementsInfo(ContentId(row.elementsHomeId), ContentId(row.elementsRowId), row.type, row.title, row.source)
                            ),
                            genres = e.action?.genres ?: ""
                        )
                    }
                    else -> emptyList()
                }) + listOfNotNull(seeAll?.let { e -> mapSeeAllElement(e, row) }.takeIf { it is ActionCallback }),
                firstFilter.filterActionParameters?.let {
                    // Taken only from firstFilter; the string fields default to "", while the
                    // nested parameters, orderBy and filterBy stay null when absent.
                    WamFilterRow.FilterActionParameters(
                        api = it.api ?: "",
                        version = it.version ?: "",
                        method = it.method ?: "",
                        parameters = it.parameters?.let {
                            // Arguments are passed by position, so they must stay in the order of
                            // the Parameters constructor.
                            WamFilterRow.FilterActionParameters.Parameters(
                                it.content,
                                it.genres,
                                it.orderBy,
                                it.services,
                                it.subscription,
                                it.pricingOption,
                                it.pricingOptionCompass,
                                it.from,
                                it.count,
                                it.deviceType,
                                it.resolution,
                                it.view
                            )
                        },
                        orderBy = it.orderBy?.let {
                            // Options are copied into a new ArrayList; a null options list stays
                            // null rather than becoming empty.
                            WamFilterRow.FilterActionParameters.OrderBy(
                                it.label,
                                it.options?.mapTo(ArrayList()) {
                                    // Each option keeps its own label, orderBy and profileId.
                                    WamFilterRow.FilterActionParameters.OrderBy.Options(
                                        it.label,
                                        it.orderBy,
                                        it.profileId
                                    )
                                }
                            )
                        },
                        filterBy = it.filterBy?.let {
                            // Mirrors OrderBy: built only when filterBy is present, with options
                            // copied into a new list.
                            WamFilterRow.FilterActionParameters.FilterBy(
                                it.label,
                                it.options?.mapTo(ArrayList()) {
                                    // Positional arguments: label, then services, subscription,
                                    // pricingOption and pricingOptionCompass, in that order.
                                    WamFilterRow.FilterActionParameters.FilterBy.Options(
                                        it.label,
                                        it.services,
                                        it.subscription,
                                        it.pricingOption,
                                        it.pricingOptionCompass
                                    )
                                }
                            )
                        }
                    )
                })
        }
        "selsaLiaHorizontal" -> WamSelsaLiaHorizontalRow(
            ContentId(row.id),
            row.elements?.mapNotNull { el ->
                el?.actions?.let { actions ->
                    SceneActions.findPreferredAction(actions, row)?.let { action ->
                        WamSelsaLiaHorizontalItem(
                            el.name,
                            el.metadata?.description,
                            el.metadata?.genres?.let { genres ->
                                ArrayList<String>(genres.size).also { list -> genres.forEach { addGenre(it, list) } }
                            } ?: emptyList(),
                            ParentalRating(el.metadata?.prLevel ?: 0),
                            el.metadata?.year,
                            Subscription(el.nrs, el.subscribed ?: false),
                            PlatformImage(el.image, null),
                            action,
                            el.metadata?.numberOfSeasons,
                            ContentId(el.seriesExternalId ?: el.seriesId ?: el.episodeId),
                            ItemKind.fromType(el.type),
                            el.imdbRating?.takeIf { it.isNotEmpty() }?.let { "$it/10" },
                            el.providerLogo?.takeIf { it.isNotEmpty() }?.let { WasABI.getPlatformImageUrl(it) }?.takeIf { it.isNotEmpty() },
                            el.rank ?: 0
                        )
                    }
                }
            } ?: emptyList(),
            WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle)
        )
        "highlights" -> WamHighlightRow(
            ContentId(row.id),
            (mapRowElements(row) ?: return null).filterIsInstance<LegacyApi>(),
            WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
            row.highlightsTitle,
            when (row.highlightsStyle) {
                "pack_premium", "pack" -> HighlightStyle.PACK_PREMIUM
                "tvshow_complete" -> HighlightStyle.TV_SHOW_COMPLETE
                else -> HighlightStyle.NEW_RELEASE
            }
        )
        "smallHorizontal" -> WamSmallHorizontalRow(
            ContentId(row.id),
            (mapRowElements(row) ?: return null).filterIsInstance<NamedImageItem>(),
            WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
            row.focus
        )
        "smallSlideshow" -> WamSmallSlideshowRow(
            ContentId(row.id),
            (mapRowElements(row) ?: return null).filterIsInstance<SlideshowItem>(),
            WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle)
        )
        "slideshow" -> WamSlideshowRow(
            ContentId(row.id),
            (mapRowElements(row) ?: return null).filterIsInstance<SpecItem>(),
            row.format?.toInt()
        )
        "mediumHorizontal" -> {
            // As in the other branches, the RowExtras count falls back to the size of the
            // unfiltered list, not of the BaseDataSource subset. This row carries no RowSource.
            val list = mapRowElements(row) ?: return null
            // Extras are added only when extended is set; parseExtendedType may still give a null
            // type inside them.
            WamHorizontalMediumRow(
                ContentId(row.id),
                list.filterIsInstance<BaseDataSource>(),
                WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
                row.extended?.let {
                    RowExtras(
                        parseExtendedType(it),
                        parseProgramType(row.programType),
                        row.numElements ?: list.size
                    )
                }
            )
        }
        "tinySlideshow" -> WamTinySlideshowRow(
            ContentId(row.id),
            (mapRowElements(row) ?: return null).filterIsInstance<ListSource>(),
            WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle)
        )
        else -> null
    }
}

/**
 * Also serves mapRow's "vertical" branch, which returns this function's result directly, so a null
 * here drops the row. The background is BLUR only for "blur"; every other value gives null.
 */
fun mapVerticalRow(row: SceneRowsDto.Row): WamVerticalRow? {
    // firstElementFixed is a nullable Boolean; only an explicit true sets the flag, and it is
    // passed through unchanged.
    val firstElementFixed = row.firstElementFixed == true
    // A null element list ends the mapping before any part of the row is built.
    val list = mapRowElements(row) ?: return null
    return WamVerticalRow(
        ContentId(row.id),
        list.filterIsInstance<WamRowItem>(),
        WamRowTitle(PlatformImage(row.icon, null), row.title, row.subtitle),
        row.source?.let {
            // The count falls back to the unfiltered list size. With 4 mapped elements of which 2
            // are WamRowItem, the count is 4.
            RowSource(parseSource(it), parseSourceContentType(row.sourceContentType), row.numElements ?: list.size, RowSource.ServiceInfo(row.serviceName, row.netflixDetRule))
        },
        when (row.background) {
            "blur" -> RowBackground.BLUR
            else -> null
        },
        // Only an explicit see-all style on the first element produces a see-all item
        (row.elements?.firstOrNull())?.takeIf { it.seeAllStyle == "explicit" }?.let { mapRowItem(it, row) },
        PlatformImage(row.rowLogo, null),
        PlatformImage(row.rowBackground, null),
        row.description,
        firstElementFixed
    )
}
