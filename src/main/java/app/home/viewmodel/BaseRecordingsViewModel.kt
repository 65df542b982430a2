/*
 * Shared logic for the "my content" rows: it loads the recording quota and recording tickets,
 * deletes an item through the use case that matches its row, and rewrites the cached section list.
 * The sections live in items, with filteredItems as a second copy; every edit rebuilds the
 * affected NavigationRowVO sections and posts the whole new list on itemsLiveData. Deletions run
 * asynchronously in viewModelScope, and the row changes only in their callbacks or response
 * handlers. Failures are shown by setting an ErrorVO on BaseViewModel's content source.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.async.launchAsync
import app.async.launchWithCallback
import app.content.model.ActionItem
import app.content.model.ContentHorizontalRightInfoVO
import app.content.model.ContentHorizontalVO
import app.content.model.ContentItem
import app.content.model.ContentVerticalVO
import app.content.model.Favourite
import app.content.model.LiveChannelVO
import app.content.model.MediaItem
import app.content.model.NavigationRowVO
import app.content.model.RecordingHorizontalVO
import app.content.model.RentalVerticalVO
import app.content.model.Section
import app.elements.RecordingsLoader
import app.playback.DeleteWatchingContentAction
import app.playback.RecordingDeletionUseCase
import app.playback.WishListSyncUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.result2.Result2
import app.ui.base.BaseViewModel
import app.vo.ErrorVO
import app.wishlist.WishListOperation
import app.wishlist.WishListOrigin
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.RecordStatus
import wam.quota.RecordingQuotaPercentage

abstract class BaseRecordingsViewModel(
        val getRecordingQuotaUseCase: RecordingQuotaPercentage,
        val deleteWatchingContentUseCase: DeleteWatchingContentAction,
        val deleteRecordingUseCase: RecordingDeletionUseCase,
        val getRecordingTicketList: RecordingsLoader,
        val removeFromWishListUseCase: WishListSyncUseCase,
        val updateProfileUseCase: LoginAndUpdateProfileUseCase,
        val getSelectedProfileUseCase: GetSelectedProfileUseCase)
    : BaseViewModel() {

    /**
     * Observers receive the full section list through this live data, and itemsData refers to the
     * same instance.
     */
    val itemsLiveData: MutableLiveData<List<Section>> by lazy { MutableLiveData<List<Section>>() }
    /**
     * Holds the last section list built here or by a subclass. While it is null, removeItemFromRow
     * and updateRowFlags post null.
     */
    var items: List<Section>? = null
    val cancelLabel: String = WasABI.getWordingString("common.cancel")
    val itemsData = itemsLiveData
    private val stateLiveDataLazy by lazy { MutableLiveData<Any>() }
    val stateLiveData: MutableLiveData<Any> = stateLiveDataLazy
    /**
     * Copy of items kept after each edit. It keeps its previous value whenever the rebuilt list is
     * null.
     */
    var filteredItems = listOf<Section>()
    /** The error state the fragments observe (BaseViewModel's content source). */
    val errorLiveData get() = contentSource

    /** Loads the recording quota (recorded, and recorded plus scheduled, in percent) into the state. */
    fun getRemainingQuota() = getRecordingQuotaUseCase.execute(viewModelScope, Unit) { result ->
        if (result is Result2.Success) stateLiveData.value = result.value
    }

    /**
     * Chooses the record status from the row id: "row_myrecordings_gp" asks for future recordings,
     * and every other row asks for recordings already made. The mapper gets this view model, so
     * the loaded rows are handled there and not in this method.
     */
    fun loadRecordingTickets(rowId: String, isGridTheme: Boolean = true, offset: Long? = null) {
        val recordStatus = if (rowId == "row_myrecordings_gp") RecordStatus.FUTURE_RECORD else RecordStatus.RECORDED
        // Only one bound is set, and it is the current time. For example, "row_myrecordings_gp"
        // gives startDate = now and endDate = null, while any other row gives startDate = null and
        // endDate = now.
        val params = RecordingsLoader.Params(
                startDate = if (recordStatus.status == RecordStatus.FUTURE_RECORD.status) System.currentTimeMillis() else null,
                endDate = if (recordStatus.status == RecordStatus.RECORDED.status) System.currentTimeMillis() else null
        )
        // isGridTheme is passed on as isSearchMode, and the row id is passed as the title.
        val recordingMapper = RecordingsMapper(
                isSearchMode = isGridTheme,
                title = rowId,
                viewModel = this
        )
        getRecordingTicketList.executeDefault(viewModelScope, params, recordingMapper)
    }

    /**
     * The item's source is used to pick its row. It is empty when the source is null or the item
     * is not one of the three listed types, and an empty id matches every NavigationRowVO, so the
     * item is removed from all of them.
     */
    fun removeItemFromRow(selectedItem: ActionItem) {
        //Remove the selected item from the rows of its section, dropping the rows that become empty
        val itemId = when (selectedItem) {
            is MediaItem -> selectedItem.source ?: ""
            is ContentItem -> selectedItem.source ?: ""
            is LiveChannelVO -> selectedItem.source ?: ""
            else -> ""
        }

        // Sections that are not NavigationRowVO, or whose source differs from the id, pass through
        // unchanged. Rows returning null are dropped by mapNotNull.
        val newItems = items?.let { sections ->
            sections.mapNotNull { section ->
                when {
                    // The source is compared case-insensitively, so an item with source
                    // "MyRecordings" matches a row whose source is "myrecordings".
                    section is NavigationRowVO && (itemId.isEmpty() || section.source?.lowercase() == itemId.lowercase()) -> {
                        val selectedItems = section.items.toMutableList()
                        //Recordings are matched by their id instead of by instance
                        val itemToRemove = if (itemId.lowercase() == "myrecordings") {
                            // The match is the first row item with the same idToRemove. If none
                            // has it, itemToRemove is null and the remove below changes nothing.
                            selectedItems.firstOrNull { it is RecordingHorizontalVO && it.idToRemove == (selectedItem as RecordingHorizontalVO).idToRemove }
                        } else
                            selectedItem
                        // Only the first element equal to itemToRemove is taken out of this row's
                        // copy.
                        selectedItems.remove(itemToRemove)
                        // A row left empty becomes null and disappears. Otherwise a new row copies
                        // every field of the old one except its items.
                        if (selectedItems.isNotEmpty()) {
                            NavigationRowVO(
                                    source = section.source,
                                    id = section.id,
                                    title = section.title,
                                    subtitle = section.subtitle,
                                    moreItemsTitle = section.moreItemsTitle,
                                    hasMoreItems = section.hasMoreItems,
                                    items = selectedItems.toList(),
                                    action = section.action,
                                    imageUrl = section.imageUrl,
                                    isEditable = section.isEditable,
                                    blurBackground = section.blurBackground,
                            )
                        } else
                            null
                    }
                    else -> section
                }
            }
        }

        // postValue can be called from any thread, and the value reaches observers on the main
        // thread.
        filteredItems = newItems ?: filteredItems
        items = newItems
        itemsLiveData.postValue(newItems)
    }

    /**
     * fatherItem names the row the item came from, compared case-insensitively. Any other name
     * does nothing, and a null item shows an error straight away.
     */
    fun deleteItem(actionItem: ActionItem?, fatherItem: String?) {
        //This functions manage the deletion of the item based on the section
        if (actionItem != null) {
            when (fatherItem?.lowercase()) {
                "continuewatching" -> {
                    // Continue watching needs a MediaItem that is also a Favourite with a tracking
                    // id. Without one, the error is shown and no request is made.
                    val item = actionItem as? MediaItem
                    val trackingId = (item as? Favourite)?.getTrackingId()
                    if (item != null && trackingId != null) {
                        // The view source is sent only for ContentHorizontalVO items. When the
                        // call completes, its callback removes the item from its row.
                        deleteWatchingContentUseCase.launchWithCallback(
                                viewModelScope,
                                DeleteWatchingContentAction.DeleteWatchingParams(trackingId, (item as? ContentHorizontalVO)?.viewSource),
                                { removeItemFromRow(item) }
                        )
                    } else
                        errorLiveData.value = ErrorVO()
                }
                "myalerts" -> {
                    // The selected profile is fetched first. Its id, which is null if the fetch
                    // failed, serves both as the profile id and as the suffix of the
                    // reminder-removal action name.
                    getSelectedProfileUseCase.executeDefault(viewModelScope, Unit, { profile ->
                        val remindId = (profile as? Result2.Success)?.value?.id
                        val action = actionItem.action
                        // The response handler receives this view model and the item, so any
                        // change to the row is left to it.
                        updateProfileUseCase.launchAsync(
                                scope = viewModelScope,
                                appDcsParams = null,
                                params = ProfileSelectionController.UniqueActionParams(
                                        actions = listOf(ServiceProfileAction.SetRemindAction("${ACTION_TYPE_REMOVE_VOD_REMINDER}${remindId}", action?.action?.id, action?.title, AppConfig.ChannelPackageName.getCanal(), null)),
                                        canal = AppConfig.ChannelPackageName.getCanal(),
                                        profileId = remindId
                                ),
                                callback = ProfileSelectionController.UniqueActionResponseHandler(viewModel = this, selectedItem = actionItem)
                        )
                    })
                }
                "myrecordings" -> {
                    val item = actionItem as? MediaItem
                    // The params are built before launchAsync runs. A tracking id that is not
                    // numeric makes toLong throw right here, which leads to the catch below. A
                    // missing id becomes -1L, and both past and future take the favourite flag.
                    try {
                        deleteRecordingUseCase.launchAsync(
                                viewModelScope,
                                params = RecordingDeletionUseCase.Params(
                                        recordingId = (item as? Favourite)?.getTrackingId()?.toLong() ?: -1L,
                                        past = (item as? Favourite)?.getFavorite() ?: false,
                                        future = (item as? Favourite)?.getFavorite() ?: false),
                                callback = { if (item != null) removeItemFromRow(item) })
                    } catch (e: NumberFormatException) {
                        errorLiveData.value = ErrorVO()
                    }
                }
                "mywishlist" -> {
                    // For wishlist items the tracking id is the program id.
                    val item = actionItem as? MediaItem
                    // When the program id is null or empty, programId is sent as "" and the action
                    // id is sent as modelExternalId. Otherwise modelExternalId is null.
                    val programId = (item as? Favourite)?.getTrackingId()
                    removeFromWishListUseCase.launchAsync(
                            viewModelScope,
                            params =
                            WishListSyncUseCase.WishListSyncParams(
                                    programId = programId ?: "",
                                    modelExternalId = if (programId.isNullOrEmpty()) item?.action?.action?.id else null,
                                    WishListOrigin.MY_WISHLIST,
                                    WishListOperation.REMOVE,
                                    dcsInstance = WasABI.dcsInstance.modelExternalId,
                                    modelFabId = null),
                            callback = ResponseHandler(
                                    viewModel = this,
                                    selectedItem = item
                            )
                    )
                }
            }
        } else
            errorLiveData.value = ErrorVO()
    }

    //Update the edition flag and the source of the items of the given row, or of every row when none is given
    fun updateRowFlags(isEdition: Boolean, editedRow: NavigationRowVO?) {
        // With no editedRow, every NavigationRowVO is updated and its items get source "".
        // Otherwise only the row with the same id is updated, and its items take the edited row's
        // source.
        val newItems = items?.map { section ->
            when {
                section is NavigationRowVO && (editedRow == null || section.id == editedRow.id) -> {
                    val source = editedRow?.source ?: ""
                    // The row keeps its own source while its items are tagged with editedRow's
                    // source, which is the value removeItemFromRow later compares against the row
                    // source. ContentHorizontalRightInfoVO items keep their source, and other item
                    // types stay as they are.
                    NavigationRowVO(
                            source = section.source,
                            id = section.id,
                            title = section.title,
                            subtitle = section.subtitle,
                            moreItemsTitle = section.moreItemsTitle,
                            hasMoreItems = section.hasMoreItems,
                            items = section.items.map { item ->
                                when (item) {
                                    is ContentVerticalVO -> item.copy(editingMode = isEdition, source = source)
                                    is RentalVerticalVO -> item.copy(editingMode = isEdition, source = source)
                                    is ContentHorizontalVO -> item.copy(editingMode = isEdition, source = source)
                                    is RecordingHorizontalVO -> item.copy(editingMode = isEdition, source = source)
                                    is ContentHorizontalRightInfoVO -> item.copy(editingMode = isEdition)
                                    is LiveChannelVO -> LiveChannelVO(item.imageUrl, item.action, item.name, item.channelUrl, item.description, item.duration, item.progress, item.isSubscribed, isEdition, source)
                                    else -> item
                                }
                            },
                            action = section.action,
                            imageUrl = section.imageUrl,
                            isEditable = section.isEditable,
                            blurBackground = section.blurBackground
                    )
                }
                else -> section
            }
        }

        // As in removeItemFromRow, a null items leaves filteredItems unchanged, and null itself is
        // posted.
        filteredItems = newItems ?: filteredItems
        items = newItems
        itemsLiveData.postValue(newItems)
    }
}
