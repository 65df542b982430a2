/*
 * Loads the aggregated content for `contentId` and `contentType`, turns it into one flat list of
 * option rows grouped under section headers, and publishes that list through `moreOptions`.
 * Callers set `contentId`, `contentType` and optionally pass a selected item, then call
 * `loadMoreOptions`. The result arrives through the use case callback, which resets `flagData` and
 * posts either the list or an error state. The wording labels are plain properties read once when
 * the view model is built.
 */
package com.orange.es.orangetv.presentation.view.feature.vps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import ha.Event
import j9.InsertAndGetAlertUseCase
import ja.ChannelErrorState
import kf.Outcome
import l5.invoke
import ma.ActionContent
import m9.DeleteAlertUseCase
import n9.GetServiceStatusUseCase
import nc.Cancellable
import rf.DeleteRecordingUseCase
import rf.OrderRecordingUseCase
import v8.AggregatedContent
import v8.AlertItem
import v8.ChannelItem
import v8.ContentItem
import v8.ProgramItem
import v8.RecordingDetailItem
import v8.RecordingItem
import v8.SeriesItem
import x9.GetAggregatedContentUseCase
import ze.AlertOptionItem
import ze.ChannelAlertOptionItem
import ze.ChannelOptionItem
import ze.MoreOptionItem
import ze.ProgramOptionItem
import ze.RecordingDetailOptionItem
import ze.RecordingOptionItem
import ze.SectionHeaderItem
import ze.SeriesOptionItem

/**
 * All collaborators are injected through the constructor, so the view model holds no other
 * dependency handles.
 */
class VpsMoreOptionsViewModel(
    private val getAggregatedContentUseCase: GetAggregatedContentUseCase,
    private val getServiceStatusUseCase: GetServiceStatusUseCase,
    private val orderRecordingUseCase: OrderRecordingUseCase,
    private val deleteRecordingUseCase: DeleteRecordingUseCase,
    private val insertAndGetAlertUseCase: InsertAndGetAlertUseCase,
    private val deleteAlertUseCase: DeleteAlertUseCase
) : BaseViewModel() {

    /**
     * Each label is read from `WasABI.getWordingString` once, at construction, and is not re-read
     * later in this class.
     */
    val moreOptionsTitle = WasABI.getWordingString("vps.moreOptions")
    val cancelLabel = WasABI.getWordingString("common.cancel")
    val deleteRecordMessage = WasABI.getWordingString("vps.third.delete.record.message")
    val removeRecordLabel = WasABI.getWordingString("epg.option.removeRecord")
    val keepRecordingLabel = WasABI.getWordingString("recordings.keep")
    val recordMessage = WasABI.getWordingString("vps.third.record.message")
    val recordMovieMessage = WasABI.getWordingString("vps.third.record.movie")

    val addAlertDialogLabel = WasABI.getWordingString("alerts.dialog.add")
    val addAlertLabel = WasABI.getWordingString("alerts.add")
    val removeAlertLabel = WasABI.getWordingString("alerts.remove")
    val removeAlertDialogLabel = WasABI.getWordingString("alerts.dialog.remove")
    /**
     * Unlike the other labels, these two calls pass a second literal argument along with the key.
     */
    val channelLabel = WasABI.getWordingString("alerts.calendarMessageChannel", "Canal:")
    val programLabel = WasABI.getWordingString("alerts.calendarMessageProgram", "Programa:")

    val storageErrorMessage = WasABI.getWordingString("common.record.errorStorage")
    /**
     * `moreOptions` maps every list posted here into a new `Event`, so each load reaches observers
     * as its own wrapper instance.
     */
    private val _moreOptionsVoMutableLiveData by lazy { MutableLiveData<List<@JvmSuppressWildcards MoreOptionItem>>() }
    val moreOptions: LiveData<Event<List<@JvmSuppressWildcards MoreOptionItem>>> =
        Transformations.map(_moreOptionsVoMutableLiveData) { Event(it) }

    /**
     * `loadingState` is the same `MutableLiveData` object, not a read-only view, so code holding
     * it can also post values.
     */
    private val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val loadingState = loadingLiveData

    /**
     * `dialogState` is typed `Any`, so observers must check the type of whatever value they
     * receive.
     */
    private val dialogLiveData by lazy { MutableLiveData<Any>() }
    val dialogState = dialogLiveData

    /**
     * Both values are read when `loadMoreOptions` builds its request, so they must be assigned
     * before each call.
     */
    var contentId = ""
    var contentType = ""

    /**
     * Kept between calls. Its `enabled` flag becomes the request's `isSeries`, and it stays false
     * until an item is set.
     */
    var selectedItem: Cancellable? = null
    var selectedChannelId: String = ""
    var selectedProgramId: String = ""
    var selectedTitle: String = ""


    /**
     * A null `item` keeps the earlier selection. For example, if one call passes an item with
     * `enabled` true and a later call passes null, the later request still sends `isSeries` true.
     */
    fun loadMoreOptions(item: Cancellable?) {

        item?.let { selectedItem = it }

        // Set to true before the request starts. The callback sets it back to false on both
        // success and failure.
        flagData.postValue(true)

        val request = GetAggregatedContentUseCase.Request(
            id = contentId,
            type = contentType,
            isSeries = selectedItem?.enabled ?: false
        )

        // `flagData` and the success list use `postValue`, so both can be delivered from the
        // thread that runs the callback.
        getAggregatedContentUseCase.invoke(viewModelScope, request) { result ->
            flagData.postValue(false)
            when (result) {
                is Outcome.Success -> {
                    // The flattened list replaces the previous one as a whole; rows are not merged
                    // with earlier results.
                    mapAggregatedContentToFlatList(result.value)
                            .let(_moreOptionsVoMutableLiveData::postValue)
                }
                is Outcome.Failure -> errorData.value = ChannelErrorState()
            }
        }
    }

    /**
     * Converts the aggregated content into a single flat list, with a [SectionHeaderItem]
     * row before each non-empty section.
     */
    private fun mapAggregatedContentToFlatList(aggregated: AggregatedContent): List<MoreOptionItem> {

        // Unsupported `ContentItem` subtypes map to null, and `mapNotNull` drops them. Every row
        // is stamped with the current time at the moment it is mapped.
        fun contentItemToMoreOptionItem(item: ContentItem): MoreOptionItem? = when (item) {
            is ChannelItem -> ChannelOptionItem(
                item.id.value,
                item.ratingInfo(),
                item.icon?.url,
                ActionContent.Info(item.id.value),
                System.currentTimeMillis(),
                item.isHd,
                item.isNew
            )
            is ProgramItem -> ProgramOptionItem(
                item.id.value,
                item.ratingInfo(),
                item.icon?.url,
                ActionContent.Info(item.id.value),
                System.currentTimeMillis(),
                item.title,
                item.subtitle,
                item.isLive,
                item.isRecorded,
                item.isSeries
            )
            is RecordingItem -> RecordingOptionItem(
                item.id.value,
                item.ratingInfo(),
                item.icon?.url,
                if (item.isRecording) {
                    // An item that is still recording gets a Recording action. It carries the
                    // description text (empty when absent) and the rating value. Any other
                    // recording gets a Reminder keyed by its id.
                    ActionContent.Recording(
                        item.description?.value() ?: "",
                        null,
                        item.ratingInfo()?.value
                    )
                } else {
                    ActionContent.Reminder(item.id.value)
                },
                System.currentTimeMillis(),
                item.description?.value(),
                item.channelName
            )
            is RecordingDetailItem -> RecordingDetailOptionItem(
                item.id.value,
                item.ratingInfo(),
                item.icon?.url,
                when {
                    // A non-null detail takes priority over `isRecording`. The final flag is true
                    // only in this branch.
                    item.detail.value() != null -> ActionContent.Detail(item.startTime, item.endTime, item.channelName, true)
                    // Reached only when there is no detail, so the flag is false.
                    item.isRecording -> ActionContent.Detail(item.startTime, item.endTime, item.channelName, false)
                    else -> ActionContent.Unknown(14, item.id.value, null, false)
                },
                System.currentTimeMillis(),
                item.description.value(),
                item.channelName,
                item.isRecording,
                item.detail.value(),
                item.startTime,
                item.endTime
            )
            is SeriesItem -> SeriesOptionItem(
                item.id.value,
                item.ratingInfo(),
                item.icon?.url,
                if (item.isSeries) {
                    // Only series items get a Series action; every other item falls back to
                    // `Unknown`, as the detail case does.
                    ActionContent.Series(item.startTime, item.endTime, item.title, item.isRecording)
                } else {
                    ActionContent.Unknown(14, item.id.value, null, false)
                },
                System.currentTimeMillis(),
                item.title,
                item.startTime,
                item.endTime,
                item.isRecording
            )
            is AlertItem -> AlertOptionItem(
                item.id.value,
                item.ratingInfo(),
                item.icon?.url,
                if (item.channelName.isNullOrEmpty()) {
                    // A null or empty channel name yields a Watch action. Otherwise the row
                    // carries an Alert action holding that name.
                    ActionContent.Watch(item.id.value)
                } else {
                    ActionContent.Alert(item.id.value, item.channelName ?: "")
                },
                System.currentTimeMillis(),
                item.title
            )
            else -> null
        }

        // Builds the same row shape as the `AlertItem` branch above, but takes the rating from the
        // `rating` property instead of `ratingInfo()`.
        fun alertItemToMoreOptionItem(alert: AlertItem) = AlertOptionItem(
            alert.id.value,
            alert.rating,
            alert.icon?.url,
            if (alert.channelName.isNullOrEmpty()) {
                ActionContent.Watch(alert.id.value)
            } else {
                ActionContent.Alert(alert.id.value, alert.channelName ?: "")
            },
            System.currentTimeMillis(),
            alert.title
        )

        // Row order follows `aggregated.items`, minus any items that were dropped.
        val servicesSection = aggregated.items
            .mapNotNull(::contentItemToMoreOptionItem)
        val streamingSection = aggregated.streamingItems
            .map(::alertItemToMoreOptionItem)
        // A null `downloadItems` becomes an empty list. For the row label, a `ProgramItem` uses
        // its subtitle, then its title, then an empty string, while any other item always gets an
        // empty string.
        val downloadSection = aggregated.downloadItems
            ?.map { item ->
                ChannelAlertOptionItem(
                    item.id.value,
                    item.ratingInfo(),
                    item.icon?.url,
                    ActionContent.Watch(item.id.value),
                    System.currentTimeMillis(),
                    if (item is ProgramItem) item.subtitle ?: item.title ?: "" else ""
                )
            } ?: emptyList()

        // Sections always appear in the order services, streaming, downloads, and each gets a
        // header only when it is non-empty. For example, 2 service rows, 0 streaming rows and 1
        // download row give [header, s1, s2, header, d1], which is 5 rows. If all three sections
        // are empty, an empty list is posted.
        return buildList {
            servicesSection.takeIf { it.isNotEmpty() }?.let {
                add(createSectionHeader(WasABI.getWordingString("vps.moreOptions.sectionViewOrange")))
                addAll(it)
            }
            streamingSection.takeIf { it.isNotEmpty() }?.let {
                add(createSectionHeader(WasABI.getWordingString("vps.moreOptions.sectionViewOtt")))
                addAll(it)
            }
            downloadSection.takeIf { it.isNotEmpty() }?.let {
                add(createSectionHeader(WasABI.getWordingString("vps.moreOptions.sectionDownloadOrange")))
                addAll(it)
            }
        }
    }

    /**
     * Each header takes the current time as its first argument, like the option rows do.
     */
    private fun createSectionHeader(title: String) = SectionHeaderItem(System.currentTimeMillis(), title)
}
