/*
 * Wraps one of two captured inputs as a single-argument function, with the private switchId chosen
 * by whichever public constructor ran. Built from a back stack entry, invoke passes the entry,
 * flag, back stack list and the given DisposableEffectScope to a. Built from aggregated content,
 * invoke turns the content's platform, third-party and downloadable lists into navigation value
 * objects, drops ticketless movies from the platform list when flag is set, and returns a copy of
 * the given VpsUiState carrying all three lists. The argument passed to invoke must match the
 * constructor used, or a cast fails.
 */
package androidx.navigation.compose

import app.wam.aggregated.WamAggregatedAlert
import app.wam.aggregated.WamAggregatedContent
import app.wam.aggregated.WamAggregatedItem
import app.wam.aggregated.WamAggregatedMovie
import app.wam.aggregated.WamAggregatedProgram
import app.wam.aggregated.WamAggregatedRecord
import app.wam.aggregated.WamAggregatedSVod
import app.wam.aggregated.WamAggregatedThirdContent
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import app.contentdetail.viewmodel.ContentDetailViewModel
import model.ChannelId
import app.metrics.PlatformImage
import navigation2.Destination
import app.vps.AggregatedAlertVo
import app.vps.AggregatedDownloadableMovieVo
import app.vps.AggregatedMovieVo
import app.vps.AggregatedProgramVo
import app.vps.AggregatedRecordVo
import app.vps.AggregatedSvodVo
import app.vps.AggregatedThirdContentVo
import app.vps.CombinedAggregatedContentVo
import app.vps.NavigationItem
import app.vps.VpsUiState

/**
 * Either runs the dialog dispose effect for a back stack entry, or maps aggregated content
 * into the navigation items of a [VpsUiState].
 */
@Suppress("UNCHECKED_CAST")
class NavEntryItemMapper private constructor(
    val switchId: Int,
    val flag: Boolean,
    val target: Any,
    val source: Any,
) : (Any?) -> Any? {
    /**
     * Records switchId 0 with the entry as target and the back stack list as source; invoke then
     * expects a DisposableEffectScope.
     */
    public constructor(entry: NavBackStackEntry, list: List<NavBackStackEntry>, flag: Boolean) : this(0, flag, entry, list)

    /**
     * Records switchId 1 with the content as source; invoke then expects a VpsUiState and maps the
     * content held in source.
     */
    public constructor(viewModel: ContentDetailViewModel, content: WamAggregatedContent, flag: Boolean) : this(1, flag, viewModel, content)

    /**
     * Each call builds fresh lists and value objects from the captured content, so repeated calls
     * give matching lists except for the date fields.
     */
    override fun invoke(
        p0: Any?,
    ): Any? {
        // Only 0 selects the dispose branch; every other switchId, which the public constructors
        // only ever set to 1, selects the mapping branch.
        return when (switchId) {
            // Casts target, source and the argument back to the types the first constructor
            // stored; the flag is passed through unchanged.
            0 -> a(
                target as NavBackStackEntry,
                flag,
                source as List<NavBackStackEntry>,
                p0 as DisposableEffectScope,
            )

            else -> {
                // The incoming state is only read to copy it at the end; its existing
                // aggregatedContentVo is replaced, not merged.
                val state_two: VpsUiState = p0 as VpsUiState
                val content: WamAggregatedContent = source as WamAggregatedContent
                // Platform items are converted in iteration order by runtime subtype; an item
                // matching none of the six subtypes below leaves item_one null and is skipped, so
                // the output can be shorter than platformContent.
                val items: ArrayList<NavigationItem> = ArrayList<NavigationItem>()
                val platformContent: List<WamAggregatedItem> = content.platformContent
                val contentIterator: Iterator<WamAggregatedItem> = platformContent.iterator()
                while (contentIterator.hasNext()) {
                    var item_one: NavigationItem? = null
                    val item_one1: WamAggregatedItem = contentIterator.next()
                    if (item_one1 is WamAggregatedMovie) {
                        val movie: WamAggregatedMovie = item_one1 as WamAggregatedMovie
                        // Movies always open the info destination for their id; hasTicket is kept
                        // so the flag filter below can remove ticketless movies. Like every item
                        // here, date is the wall-clock time at the moment this item is built.
                        item_one =
                            AggregatedMovieVo(
                                id = movie.id.value,
                                prlevel = (movie.prLevel),
                                imageUrl = (movie.icon?.url),
                                destination = Destination.InfoDestination(movie.id.value),
                                date = System.currentTimeMillis().toLong(),
                                hasTicket = movie.hasTicket,
                                isWatching = movie.isWatching,
                            )
                    } else if (item_one1 is WamAggregatedSVod) {
                        val svod: WamAggregatedSVod = item_one1 as WamAggregatedSVod
                        val icon: PlatformImage? = svod.icon
                        // A series opens the numbered destination with a null second argument; a
                        // single title opens the info destination, both keyed by the SVOD id.
                        item_one =
                            AggregatedSvodVo(
                                id = svod.id.value,
                                prlevel = (svod.prLevel),
                                imageUrl = icon?.url,
                                destination =
                                    if (svod.isSeries) {
                                        Destination.NumberedDestination(svod.id.value, null)
                                    } else {
                                        Destination.InfoDestination(svod.id.value)
                                    },
                                date = System.currentTimeMillis().toLong(),
                                channelName = (svod.channelName),
                                serviceName = (svod.serviceName),
                                isSubscribed = svod.isSubscribed,
                                isU7d = svod.isU7d,
                                isWatching = svod.isWatching,
                                seriesSeasons = (svod.seriesSeasons),
                            )
                    } else if (item_one1 is WamAggregatedProgram) {
                        val program: WamAggregatedProgram = item_one1 as WamAggregatedProgram
                        val channelId: ChannelId? = program.channelId
                        // Subscribed programs open a labeled destination built from the channel id
                        // text, a null middle argument and the program's parental level value;
                        // unsubscribed ones open a tag destination keyed by the program id.
                        item_one =
                            AggregatedProgramVo(
                                id = program.id.value,
                                prlevel = (program.prLevel),
                                imageUrl = (program.icon?.url),
                                destination =
                                    if (program.isSubscribed) {
                                        val text_two: String? = channelId?.text()
                                        // Falls back to an empty label when the program has no
                                        // channel id or its text is null, so the labeled
                                        // destination always receives a non-null string.
                                        val label: String =
                                            if (text_two != null) {
                                                text_two
                                            } else {
                                                ""
                                            }
                                        // prLevel is nullable, so the level value passed on may be
                                        // null.
                                        Destination.LabeledDestination(label, null, program.prLevel?.value)
                                    } else {
                                        Destination.TagDestination(program.id.value)
                                    },
                                date = System.currentTimeMillis().toLong(),
                                channelId = channelId?.text(),
                                channelName = (program.channelName),
                            )
                    } else if (item_one1 is WamAggregatedRecord) {
                        val record: WamAggregatedRecord = item_one1 as WamAggregatedRecord
                        // Chooses the destination with recordId text checked first: present text
                        // gives the time-range destination with true, otherwise a recordable
                        // record gives it with false, otherwise the favorites destination.
                        // Example: text present and isRecordable false still gives the range
                        // destination with true. Start and end times may be null and pass through
                        // unchanged.
                        val text_two: String? = record.recordId.text()
                        val begin_iso: Long? = record.startTime
                        val end_iso: Long? = record.endTime
                        val channelName = record.channelName
                        val destination_two: Destination =
                            if (text_two != null) {
                                Destination.RangeTimestampDestination(begin_iso, end_iso, channelName, true)
                            } else if (record.isRecordable) {
                                Destination.RangeTimestampDestination(begin_iso, end_iso, channelName, false)
                            } else {
                                Destination.FavoritesDestination(record.id.value)
                            }
                        item_one =
                            AggregatedRecordVo(
                                id = record.id.value,
                                prlevel = (record.prLevel),
                                imageUrl = (record.icon?.url),
                                destination = destination_two,
                                date = System.currentTimeMillis().toLong(),
                                channelId = (record.channelId.text()),
                                channelName = (record.channelName),
                                isRecordable = record.isRecordable,
                                recordId = ((record.recordId).text()),
                                startTime = (record.startTime),
                                endTime = (record.endTime),
                            )
                    } else if (item_one1 is WamAggregatedAlert) {
                        val alert: WamAggregatedAlert = item_one1 as WamAggregatedAlert
                        val icon: PlatformImage? = alert.icon
                        // Subscribed alerts open a timestamp destination with the start time,
                        // channel name and hasAlert; unsubscribed ones open favorites by alert id,
                        // the same fallback records use.
                        item_one =
                            AggregatedAlertVo(
                                id = alert.id.value,
                                prlevel = (alert.prLevel),
                                imageUrl = icon?.url,
                                destination =
                                    if (alert.isSubscribed) {
                                        Destination.TimestampDestination(alert.startTime, alert.channelName, alert.hasAlert)
                                    } else {
                                        Destination.FavoritesDestination(alert.id.value)
                                    },
                                date = System.currentTimeMillis().toLong(),
                                channelName = (alert.channelName),
                                startTime = (alert.startTime),
                                endTime = (alert.endTime),
                                hasAlert = (alert.hasAlert),
                            )
                    } else if (item_one1 is WamAggregatedThirdContent) {
                        val thirdContent: WamAggregatedThirdContent = item_one1 as WamAggregatedThirdContent
                        val icon: PlatformImage? = thirdContent.icon
                        val service: String? = thirdContent.service
                        // A null or empty service opens the plain content destination; any other
                        // service opens the service destination pairing id and service. The same
                        // rule is repeated for the separate thirdContent list below.
                        item_one =
                            AggregatedThirdContentVo(
                                id = thirdContent.id.value,
                                prlevel = (thirdContent.prLevel),
                                imageUrl = icon?.url,
                                destination =
                                    if (service.isNullOrEmpty()) {
                                        Destination.ContentDestination(thirdContent.id.value)
                                    } else {
                                        Destination.ServiceDestination(thirdContent.id.value, service)
                                    },
                                date = System.currentTimeMillis().toLong(),
                                title = (thirdContent.name),
                                seriesSeasons = (thirdContent.seriesSeasons),
                            )
                    }
                    // item_one is null here only for platform items of an unhandled type.
                    if (item_one != null) {
                        items.add(item_one)
                    }
                }
                // toMutableList builds a new list, so neither branch below returns the ArrayList
                // filled above.
                val items_mutable_sequence: MutableList<NavigationItem> = items.toMutableList()
                // With the flag set, movies without a ticket are left out.
                val items_mutable: List<NavigationItem> =
                    if (this@NavEntryItemMapper.flag) {
                        val filtered_to_sink: ArrayList<NavigationItem> = ArrayList<NavigationItem>()
                        for (item_two in items_mutable_sequence) {
                            // Example: platform items movie A with a ticket, movie B without, and
                            // one program give A and the program, in that order; only movies are
                            // checked, so non-movie items always pass.
                            if (item_two is AggregatedMovieVo && !item_two.hasTicket) {
                                continue
                            }
                            filtered_to_sink.add(item_two)
                        }
                        filtered_to_sink
                    } else {
                        items_mutable_sequence
                    }
                // Third-party content from its own list becomes contentList; it keeps its order
                // and never goes through the ticket filter.
                val result: List<WamAggregatedThirdContent> = content.thirdContent
                val associated: List<AggregatedThirdContentVo> =
                    result.map { result_one ->
                        val icon: PlatformImage? = result_one.icon
                        val service: String? = result_one.service
                        AggregatedThirdContentVo(
                            id = result_one.id.value,
                            prlevel = (result_one.prLevel),
                            imageUrl = icon?.url,
                            destination =
                                if (service.isNullOrEmpty()) {
                                    Destination.ContentDestination(result_one.id.value)
                                } else {
                                    Destination.ServiceDestination(result_one.id.value, service)
                                },
                            date = System.currentTimeMillis().toLong(),
                            title = (result_one.name),
                            seriesSeasons = (result_one.seriesSeasons),
                        )
                    }
                // A null downloadable list yields an empty downloadableMovieList, as does an empty
                // one; each asset maps one-to-one and keeps its order.
                val list_nullable: List<WamAggregatedItem>? = content.downloadableContent
                val downloadable_list: List<AggregatedDownloadableMovieVo>
                if (list_nullable != null) {
                    downloadable_list =
                        list_nullable.map { asset ->
                            if (asset is WamAggregatedSVod) {
                                val svod_two: WamAggregatedSVod = asset as WamAggregatedSVod
                                val icon: PlatformImage? = svod_two.icon
                                AggregatedDownloadableMovieVo(
                                    id = svod_two.id.value,
                                    prlevel = (svod_two.prLevel),
                                    imageUrl = icon?.url,
                                    destination = Destination.ContentDestination(svod_two.id.value),
                                    date = System.currentTimeMillis().toLong(),
                                    serviceName = (svod_two.serviceName ?: svod_two.channelName ?: ""),
                                )
                            } else {
                                AggregatedDownloadableMovieVo(
                                    id = asset.id.value,
                                    prlevel = (asset.prLevel),
                                    imageUrl = (asset.icon?.url),
                                    destination = Destination.ContentDestination(asset.id.value),
                                    date = System.currentTimeMillis().toLong(),
                                    serviceName = "",
                                )
                            }
                        }
                } else {
                    downloadable_list = emptyList<AggregatedDownloadableMovieVo>()
                }
                // copy replaces only aggregatedContentVo, so every other field of the incoming
                // state is kept; the incoming state object is not changed.
                state_two.copy(
                    aggregatedContentVo = CombinedAggregatedContentVo(
                        channelList = items_mutable,
                        contentList = associated,
                        downloadableMovieList = downloadable_list,
                    ),
                )
            }
        }
    }
}
