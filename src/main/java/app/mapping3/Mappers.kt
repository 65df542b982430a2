/*
 * Converts scene rows and their items into the view objects the screens draw. toPageSection picks
 * the section class by the row's type. It turns each item into a card, slideshow slide, highlight
 * or corner through the private helpers below, which drop items of classes they cannot show. Every
 * item's content action passes through toNavAction, and toDestination picks the navigation target
 * from the action type. Rows are kept only when they end up with something to show; two further
 * helpers turn a recording into a my-content card and a row's elements info into its elements
 * request.
 */
@file:JvmName("MappersKt")

package app.mapping3

import analytics2.WamSmallSquareRow
import api.contract.DevicesContract
import api.contract.WamHorizontalRow
import app.action.ActionType
import app.banner.WamBanner
import app.bridge.HighlightStyle
import app.bridge.WamHighlightRow
import app.callbacks2.WamChannelFilter
import app.callbacks2.WamDayFilter
import app.callbacks2.WamGenreRowFilter
import app.category.WamCategory
import app.channel.WamChannelItem
import app.content.MediaItem
import app.content.Tileable
import app.content.model.ActionItem
import app.content.model.CategoryVO
import app.content.model.ContentHorizontalVO
import app.content.model.ContentVerticalVO
import app.content.model.CornerVO
import app.content.model.EmptyTeamRowVO
import app.content.model.FilterItem
import app.content.model.FilterRow
import app.content.model.HighlightVO
import app.content.model.MediumHorizontalVO
import app.content.model.MyTeamRowVO
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.content.model.SelsaLiaHorizontalVO
import app.content.model.SelsaLiaVerticalVO
import app.content.model.ShowAllVO
import app.content.model.SlideshowVO
import app.content.model.SmallHorizontalVO
import app.content.model.SmallSlideshowVO
import app.content.tile.WamProgramRow
import app.deferred.WamDeferredRow
import app.filter.WamFilterRow
import app.grid.WamGridRow
import app.myteam.MyTeamRow
import app.rows.WamSmallHorizontalRow
import app.rows2.WamEmptyRow
import app.selsalia.WamSelsaLiaHorizontalRow
import app.selsalia.WamSelsaLiaVerticalRow
import app.shared.BaseSpec
import app.shared.WamSelsaLiaHorizontalItem
import app.shared.WamSelsaLiaVerticalItem
import app.slideshow.WamSmallSlideshowRow
import app.sources.WamTinySlideshowRow
import app.spec.WamSlideshowRow
import app.text.WamExternalApp
import app.vo.ParentalVO
import app.wam.WamContentAction
import app.wam.movie.WamMovie
import app.wam.pack.WamPack
import app.wam.row.RowBackground
import app.wam.row.WamVerticalRow
import app.wam.series.WamSeries
import app.wam2.WamSeeAll
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import data.WamHorizontalMediumRow
import app.content.model.RecordingHorizontalVO
import app.recording.RecordingItem
import app.recording.WamRecordingSeason
import com.orange.es.wasabi.model.WAMRecording
import app.wam.WamElementsInfo
import content.ContentId
import navigation2.Destination
import navigation2.NavAction
import wam.corner.WamCornerRow
import wam.scene.DeferredRow
import wam.scene.WamRowTitle

/**
 * The navigation action a scene item runs when it is clicked.
 */
fun WamContentAction.toNavAction(): NavAction =
    NavAction(title = title, action = toDestination(), blockNAS = blockNAS)

private fun WamContentAction.toDestination(): Destination {
    // The row context for section and filter destinations comes from the action's elementsInfo.
    // When there is none, it is built with the action id as both home and row id and with no type
    // or source.
    val info = elementsInfo?.let { ElementsInfoVO(it.homeId.value.orEmpty(), it.rowId.value.orEmpty(), it.type, it.title, it.source) }
        ?: ElementsInfoVO(id, id, null, title, null)
    // This when is an expression with no else, so every ActionType value must have a branch here;
    // adding a value fails to compile until it gets a destination.
    return when (action) {
        ActionType.PRESENTATION_SCREEN -> Destination.InfoDestination(id)
        // Playing actions open the detail screen rather than starting playback here.
        ActionType.PIS, ActionType.PLAY, ActionType.STOV, ActionType.PLAY_RECORDING -> Destination.DetailDestination(id)
        // Search-like actions navigate by resolvedName, not by id, and so do the row queries
        // below.
        ActionType.BROWSING, ActionType.BROWSING_ADULT, ActionType.SEARCH -> Destination.SearchDestination(resolvedName)
        ActionType.GET_ROWS, ActionType.GET_ROWS_ADULT -> Destination.QueryDestination(resolvedName)
        ActionType.SUBSCRIBE, ActionType.CHECK_ELIGIBILITY -> Destination.TitledDestination(id, title, null)
        // Toggles carry the action's current state; a null active counts as off.
        ActionType.ADD_WISH_LIST, ActionType.ADD_ALERT, ActionType.RECORD, ActionType.RECORDING_SEASON ->
            Destination.ToggleDestination(id, active ?: false)
        // Deep links carry both the resolved name and the id.
        ActionType.EXTERNAL_APP, ActionType.OPEN_APP, ActionType.THIRD_PARTY_DEEPLINK -> Destination.DeepLinkDestination(resolvedName, id)
        ActionType.OPEN_NRS -> Destination.CloseDestination()
        ActionType.EPG -> Destination.GuideDestination(id)
        // The flag chooses the favourites-only lineup: false here, true for LINEUP_FAVS.
        ActionType.LINEUP -> Destination.SeeAllChannels(false)
        ActionType.LINEUP_FAVS -> Destination.SeeAllChannels(true)
        ActionType.HOME, ActionType.HOME_SCREEN -> Destination.HomeDestination()
        ActionType.BACK -> Destination.BackDestination()
        ActionType.CONTACT_TO_CLIENT -> Destination.ListDestination(id)
        ActionType.SETTINGS, ActionType.MORE_CONTENT_ACCESS_SETTINGS -> Destination.KeyDestination(id)
        ActionType.PLAY_CHANNEL -> Destination.LabeledDestination(id, title, null)
        ActionType.PLAY_PROGRAM_U7D -> Destination.FavoritesDestination(id)
        ActionType.LOGIN_QR -> Destination.JwtDestination(id)
        ActionType.SELECT_FAV_TEAM -> Destination.ShelfDestination(id)
        ActionType.MY_CONTENT_SEE_ALL -> Destination.ElementsDestination.PlainDestination(id)
        // Filter destinations pair the action id with the row id; without elementsInfo that row id
        // is the action id again.
        ActionType.FILTER_CHANNEL, ActionType.FILTER_DAY, ActionType.FILTER_GENRE -> Destination.PairDestination(id, info.rowId)
        ActionType.SECTION_CHIPS -> Destination.SectionDestination(id)
        ActionType.SECTION_CATCHUP_CHANNELS -> Destination.FilterDestination(id)
        // Only this section is keyed by the action's title instead of an id.
        ActionType.SECTION_MORE_CONTENTS -> Destination.ElementsDestination.MoreContents(title)
        // The my-content sections below get the whole row context rather than an id.
        ActionType.SECTION_MY_WATCHING -> Destination.ElementsDestination.Watching(info)
        ActionType.SECTION_MY_ALERTS -> Destination.ElementsDestination.Alerts(info)
        ActionType.SECTION_MY_RECORDING -> Destination.ElementsDestination.Recordings(info)
        ActionType.SECTION_MY_SCHEDULE_RECORDINGS -> Destination.ElementsDestination.ScheduleRecordings(info)
        ActionType.SECTION_MY_PURCHASES -> Destination.ElementsDestination.Purchases(info)
        ActionType.SECTION_MY_WISHLIST -> Destination.ElementsDestination.WishList(info)
        ActionType.SECTION_MY_RENTALS -> Destination.ElementsDestination.Rentals(info)
        // An undefined action maps to an empty destination rather than to null.
        ActionType.UNDEFINED -> Destination.EmptyDestination()
    }
}

/**
 * The first genre of the item that is not a super genre, shown as its subtitle.
 */
private fun MediaItem.genreText(superGenres: List<String>?): String? = when (this) {
    is WamMovie -> genres
    is WamSeries -> genres
    else -> null
}?.map { it.name }?.firstOrNull { superGenres == null || it !in superGenres }

/**
 * Free text for a card's subtitle: a banner's text1 stands in for a description, and other classes
 * give null.
 */
private fun MediaItem.itemDescription(): String? = when (this) {
    is WamMovie -> description
    is WamSeries -> description
    is WamPack -> description
    is WamExternalApp -> description
    is WamBanner -> text1
    else -> null
}

/**
 * A landscape card for an item of a horizontal row or grid; null for items no card shows.
 */
fun DevicesContract.toListItem(): ActionItem? = toCard(false, null)

/**
 * A poster (portrait) card for an item of a vertical row or grid.
 */
fun BaseSpec.toPosterItem(): ActionItem? = toCard(true, null)

/**
 * A card for an item of a content list: landscape for media, see-all and category tiles.
 */
fun BaseSpec.toCardItem(): ActionItem? = toCard(false, null)

/**
 * Builds every card. vertical picks the poster class for media, superGenres keeps super genres out
 * of the subtitle, and isGrid and source reach only media and recording cards. The public helpers
 * above pass null superGenres, so their subtitle is simply the first genre.
 */
private fun BaseSpec.toCard(vertical: Boolean, superGenres: List<String>?, isGrid: Boolean = false, source: String? = null): ActionItem? {
    // Built before the type check, so it is computed even for items that end as null.
    val nav = action.toNavAction()
    // Branches are tried in order, so a class matched earlier never reaches the MediaItem branch.
    return when (this) {
        is WamSeeAll -> ShowAllVO(nav, title ?: action.title)
        is WamCategory -> CategoryVO(name, imageUrl.platformImageUrl, nav)
        is WamChannelItem -> SmallHorizontalVO(
            name, imageUrl.platformImageUrl, nav, programTitle, programImage.platformImageUrl,
            programStartTime?.toLongOrNull(), programEndTime?.toLongOrNull()
        )
        is RecordingItem -> RecordingHorizontalVO(
            imageUrl.platformImageUrl, nav, name, null, null, startDate, null, false, this is WamRecordingSeason, recordingId?.value, source
        )
        is MediaItem -> {
            // Tileable items use their subscription, then packs their own flag, and any other
            // media counts as subscribed; a null at one step falls through to the next.
            val subscribed = (this as? Tileable)?.subscription?.isSubscribed ?: (this as? WamPack)?.subscribed ?: true
            // Only movies can show a price, and only a positive one; a missing price counts as
            // none.
            val hasPrice = (this as? WamMovie)?.price?.let { it > 0 } ?: false
            // Example: genres ["Drama", "Thriller"] with superGenres ["Drama"] give the subtitle
            // "Thriller", and with null superGenres they give "Drama". With no genre left, the
            // subtitle falls back to itemDescription, and poster cards show the description
            // instead.
            if (vertical) ContentVerticalVO(
                imageUrl?.platformImageUrl, nav, subscribed, hasPrice, name, itemDescription(), source = source
            ) else ContentHorizontalVO(
                imageUrl?.platformImageUrl, nav, subscribed, hasPrice, genreText(superGenres) ?: itemDescription(), name,
                isSeries = this is WamSeries, idToRemove = action.id, source = source, isGrid = isGrid
            )
        }
        else -> null
    }
}

/**
 * A slide of a slideshow row; items that are not MediaItem give null.
 */
private fun BaseSpec.toSlideshowItem(): SlideshowVO? {
    val media = this as? MediaItem ?: return null
    val nav = action.toNavAction()
    // Movies are labelled "movie", and series "series", or "program" for an episode. External apps
    // put their serviceName where the others carry the subscription's NRS_External_ID, and any
    // other media gets only its name, image, action and description.
    return when (this) {
        is WamMovie -> SlideshowVO(
            name, imageUrl.platformImageUrl, nav, "movie", null, providerLogoUrl, subscription.NRS_External_ID, rating, year,
            duration, ParentalVO(prLevel.value, null), null, description
        )
        is WamSeries -> SlideshowVO(
            name, imageUrl.platformImageUrl, nav, if (isEpisode == true) "program" else "series",
            imageTitleTreatment?.platformImageUrl, providerLogoUrl, subscription.NRS_External_ID, rating, year, null,
            ParentalVO(prLevel.value, null), numberOfSeasons, description
        )
        is WamExternalApp -> SlideshowVO(
            name, imageUrl.platformImageUrl, nav, null, imageTitleTreatment?.platformImageUrl, providerLogoUrl?.platformImageUrl,
            serviceName, null, null, null, prLevel?.let { ParentalVO(it.value, null) }, null, description
        )
        else -> SlideshowVO(media.name, media.imageUrl?.platformImageUrl, nav, null, null, null, null, null, null, null, null, null, media.itemDescription())
    }
}

/**
 * The small and tiny slideshows share these slides. Only movies add a duration, movies and series
 * add year and parental level as text, other media give just name, image and action, and anything
 * else gives null.
 */
private fun BaseSpec.toSmallSlideshowItem(): SmallSlideshowVO? = when (this) {
    is WamMovie -> SmallSlideshowVO(name, year, prLevel.value?.toString(), null, duration, imageUrl.platformImageUrl, action.toNavAction())
    is WamSeries -> SmallSlideshowVO(name, year, prLevel.value?.toString(), null, null, imageUrl.platformImageUrl, action.toNavAction())
    is MediaItem -> SmallSlideshowVO(name, null, null, null, null, imageUrl?.platformImageUrl, action.toNavAction())
    else -> null
}

/**
 * A highlight slide whose title and colour style come from the row; items that are not MediaItem
 * give null.
 */
private fun BaseSpec.toHighlightItem(row: WamHighlightRow): HighlightVO? {
    val media = this as? MediaItem ?: return null
    // Classes with their own action list show all of it as buttons; any other item shows its main
    // action alone.
    val actions = when (this) {
        is WamSeries -> actions
        is WamBanner -> actions
        is WamPack -> actions
        is WamCategory -> actions
        is WamExternalApp -> actions
        else -> listOf(action)
    }
    // Only series pass a parental level and a year; other classes leave both null.
    val prLevel = (this as? WamSeries)?.prLevel?.value
    // A missing image becomes an empty string, so the image argument is never null.
    return HighlightVO(
        row.highlightTitle, when (row.highlightStyle) {
            // Each highlight style maps to a colour resource; with no else, a new style needs its
            // colour here.
            HighlightStyle.NEW_RELEASE -> R.color.transparent
            HighlightStyle.PACK_PREMIUM -> R.color.custom_dark_sky_blue
            HighlightStyle.TV_SHOW_COMPLETE -> R.color.custom_red
        }, media.name, (this as? WamSeries)?.year?.toString(),
        prLevel?.toString(), null, null, (this as? WamPack)?.text1, (this as? WamPack)?.text2, media.itemDescription(),
        ArrayList(actions.map { it.toNavAction() }), media.imageUrl?.platformImageUrl.orEmpty(), action.toNavAction()
    )
}

/**
 * Wraps the mapped items with this title, and hasMoreItems compares the source's total against the
 * items kept. Example: a source of 20 with 12 cards gives true, and a null source gives false.
 * Items dropped by mapping count as missing, so they also make it true.
 */
private fun WamRowTitle?.row(
    id: String, items: List<ActionItem>, source: Int? = null, sourceName: String? = null
) = NavigationRowVO(
    id = id, title = this?.title, imageUrl = this?.imageUrl?.platformImageUrl, subtitle = this?.subtitle, items = items,
    hasMoreItems = source != null && source > items.size, source = sourceName
)

/**
 * The section a scene row is shown as; null for rows that show nothing (deferred rows, which are
 * loaded on their own, and rows left with no items).
 */
fun DeferredRow.toPageSection(superGenres: List<String>?): Section? {
    // A missing id becomes an empty string.
    val id = id.value.orEmpty()
    // Deferred rows and rows of unlisted types return null at once; the others build a section
    // that the last line may still drop. Program rows take their count from the source, else from
    // the extended maxItems.
    val section: Section = when (this) {
        is WamDeferredRow -> return null
        is MyTeamRow -> {
            // Without a team, the row is an empty team row with the title selected, returned at
            // once and skipping the final check.
            val team = teamItem ?: return EmptyTeamRowVO().also { it.select(title) }
            // The team's fields fill the row's header, and missing texts become empty strings.
            MyTeamRowVO(
                id, ArrayList(items.mapNotNull { it.toCard(false, superGenres) }), team.name.orEmpty(), team.crest?.platformImageUrl,
                team.founded.orEmpty(), team.stadium.orEmpty(), team.manager.orEmpty(), team.dimensions.orEmpty(), team.capacity, title
            )
        }
        is WamEmptyRow -> NavigationRowVO(id, title, items = emptyList(), showAllItem = items.firstOrNull()?.toCard(false, superGenres), source = source?.sourceType?.name)
        is WamHorizontalRow -> title.row(id, items.mapNotNull { it.toCard(false, superGenres, source = sourceName) }, source?.numElements, sourceName)
            .copy(numElementsLimited = numElementsLimited)
        is WamSmallSquareRow -> title.row(id, items.mapNotNull { it.toCard(false, superGenres) }, source?.numElements)
        is WamVerticalRow -> title.row(id, items.mapNotNull { it.toCard(true, superGenres) }, source?.numElements).copy(
            blurBackground = background == RowBackground.BLUR, isObviZa = isObviZa, rowLogo = rowLogo?.platformImageUrl,
            rowBackgroundImage = rowBackgroundImage?.platformImageUrl, description = description,
            showAllItem = explicitFirstItem?.toCard(true, superGenres)
        )
        is WamProgramRow -> title.row(id, items.mapNotNull { it.toCard(false, superGenres) }, source?.numElements ?: extended?.maxItems)
        is WamGridRow -> title.row(id, items.mapNotNull { it.toCard(style == WamGridRow.Style.VERTICAL, superGenres, isGrid = true) }, source?.numElements)
        is WamCornerRow -> title.row(id, items.mapNotNull { item ->
            (item as? MediaItem)?.let {
                // Corners share the row's background, the item image is passed twice, and the
                // item's action id serves as the corner's id. Items that are not MediaItem are
                // dropped.
                CornerVO(id, it.name, null, background.platformImageUrl, it.imageUrl?.platformImageUrl, item.action.id, item.action.toNavAction(), it.imageUrl?.platformImageUrl)
            }
        }, source?.numElements)
        is WamFilterRow -> FilterRow(
            id, title?.title, title?.subtitle, title?.imageUrl?.platformImageUrl,
            ArrayList(items.mapNotNull { item ->
                val nav = item.action.toNavAction()
                // Only day, channel and genre filters become chips; any other item, such as the
                // see-all used for moreAction, is left out of the chip list.
                when (item) {
                    is WamDayFilter -> FilterItem.Day(item.name, day = item.day, action = nav)
                    is WamChannelFilter -> FilterItem.Channel2(item.name, item.image?.platformImageUrl, item.channelId, nav, false)
                    is WamGenreRowFilter -> FilterItem.Genre2(item.name, genres = item.genres, action = nav)
                    else -> null
                }
            }),
            moreAction = items.filterIsInstance<WamSeeAll>().firstOrNull()?.action?.toNavAction(),
            filterActionParameters = filterActionParameters?.let { p ->
                FilterRow.FilterActionParametersVO(
                    p.api, p.version, p.method,
                    p.parameters?.let {
                        // The query parameters are copied field by field into the view object,
                        // each null when absent.
                        FilterRow.FilterActionParametersVO.ParametersVO(
                            it.content, it.genres, it.orderBy, it.services, it.subscription, it.pricingOption,
                            it.pricingOptionCompass, it.from, it.count, it.deviceType, it.resolution, it.view
                        )
                    },
                    p.orderBy?.let { o ->
                        FilterRow.FilterActionParametersVO.OrderByVO(o.label, o.options?.mapTo(ArrayList()) {
                            // Each sort option keeps its label, sort key and profileId.
                            FilterRow.FilterActionParametersVO.OrderByVO.OptionsVO(it.label, it.orderBy, it.profileId)
                        })
                    },
                    p.filterBy?.let { f ->
                        FilterRow.FilterActionParametersVO.FilterByVO(f.label, f.options?.mapTo(ArrayList()) {
                            // Each filter option keeps the same service, subscription and pricing
                            // fields as the parameters.
                            FilterRow.FilterActionParametersVO.FilterByVO.OptionsVO(it.label, it.services, it.subscription, it.pricingOption, it.pricingOptionCompass)
                        })
                    }
                )
            }
        )
        is WamHighlightRow -> title.row(id, items.mapNotNull { it.toHighlightItem(this) }).copy(isHighlightRow = true)
        is WamSlideshowRow -> NavigationRowVO(id, items = items.mapNotNull { it.toSlideshowItem() }, isSlideshowRow = true, format = format)
        is WamSmallSlideshowRow -> title.row(id, items.mapNotNull { it.toSmallSlideshowItem() })
        is WamTinySlideshowRow -> title.row(id, items.mapNotNull { it.toSmallSlideshowItem() })
        is WamSmallHorizontalRow -> title.row(id, items.mapNotNull { it.toCard(false, superGenres) })
        is WamHorizontalMediumRow -> title.row(id, items.mapNotNull { item ->
            (item as? MediaItem)?.let { MediumHorizontalVO(it.imageUrl?.platformImageUrl, it.name, it.itemDescription(), item.action.toNavAction()) }
        }, extended?.maxItems)
        is WamSelsaLiaVerticalRow -> title.row(id, items.filterIsInstance<WamSelsaLiaVerticalItem>().map {
            // Only items of the matching ranked class are kept; others are skipped without error.
            SelsaLiaVerticalVO(it.image.platformImageUrl, it.action.toNavAction(), it.name, it.rank)
        }).copy(isSelsaLiaRow = true)
        is WamSelsaLiaHorizontalRow -> title.row(id, items.filterIsInstance<WamSelsaLiaHorizontalItem>().map {
            // Same rule as the vertical row, for the horizontal ranked items.
            SelsaLiaHorizontalVO(it.image.platformImageUrl, it.action.toNavAction(), it.name, it.rank)
        }).copy(isSelsaLiaRow = true)
        else -> return null
    }
    // Team and filter rows are always kept; any other row needs items or a show-all card. Example:
    // an empty row whose first item maps to a card stays, while a horizontal row whose items all
    // map to null is dropped.
    return section.takeIf { it is EmptyTeamRowVO || it is MyTeamRowVO || it is FilterRow || !it.items.isNullOrEmpty() || (it as? NavigationRowVO)?.showAllItem != null }
}

/**
 * A recording as the card of the my-content rows: its action plays the recording (the content's
 * playAction reads the recording id from the destination's description), and it is removed by its id.
 */
fun WAMRecording.toRecordingCard() = RecordingHorizontalVO(
    imageUrl, NavAction(title = name, action = Destination.ProgramInfoDestination(externalProgramId, externalChannelId, id.toString(), name, startDate, imageUrl, prLevel)),
    name, channelImageUrl, description, startDate, endDate, false, seriesTicketId != null, id.toString(), "myrecordings"
)

/** The elements request of a row opened from my content (its home, row, type, title and source). */
fun ElementsInfoVO.toElementsRequest() = WamElementsInfo(ContentId(homeId), ContentId(rowId), type, title, source)
