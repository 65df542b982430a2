/*
 * Loads a scene's rows from the home use case in pages of ITEM_LIMIT, maps each page to
 * FilterOption rows and publishes them as one-shot events. It also orders a video product and then
 * patches the matching slideshow tile so that its buy placeholder becomes a play action. The
 * paging state lives in itemOffset and totalCount, which carry over between loadScene calls.
 * orderVps edits whatever rows loadScene last published, so it relies on loadScene having run
 * first. Failures go to errorLiveData and the not-authorized signal goes to eventLiveData, both
 * inherited from BaseViewModel.
 */
package com.orange.es.orangetv.presentation.view.feature.scene.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode

import ea.Analytics
import ea.ClientInfoProvider
import ha.Event
import ja.ChannelErrorState
import ja.DialogAction
import kf.Outcome
import l5.invoke
import m9.DeleteAlertUseCase
import m9.GetProgramInfoUseCase
import ma.ActionContent
import ma.DropDownAction
import nc.Cancellable
import of.launchWithLoading
import r9.GetHomeUseCase
import rf.AddToWishListUseCase
import rf.DeleteRecordingUseCase
import rf.GetChannelDataUseCase
import rf.GetHouseholdUseCase
import rf.GetLocalRecordingByIdUseCase
import rf.GetVpsInfoUseCase
import rf.OrderRecordingUseCase
import rf.OrderVideoUseCase
import rf.RemoveFromWishListUseCase
import xa.ToolbarInfo
import xd.HomeMapper
import yd.FilterOption
import yd.NavigationRowVO
import yd.SlideshowVO
import ze.RatingType

/**
 * Page size sent as the request limit, and the amount itemOffset advances after each successful
 * page.
 */
private const val ITEM_LIMIT = 4

class SceneViewModel(private val getHome: GetHomeUseCase,
                     private val addToWishListUseCase: AddToWishListUseCase,
                     private val removeFromWishListUseCase: RemoveFromWishListUseCase,
                     private val getChannelDataUseCase: GetChannelDataUseCase,
                     private val insertNotifyProgramUseCase: GetProgramInfoUseCase,
                     private val deleteAlertUseCase: DeleteAlertUseCase,
                     private val orderRecordingUseCase: OrderRecordingUseCase,
                     private val deleteRecordingUseCase: DeleteRecordingUseCase,
                     private val getLocalRecordingByIdUseCase: GetLocalRecordingByIdUseCase,
                     private val getVpsInfo: GetVpsInfoUseCase,
                     private val getPrepaidBalance: GetHouseholdUseCase,
                     private val orderVideo: OrderVideoUseCase
) : BaseViewModel() {

    /**
     * Offset of the next page to request; it grows by ITEM_LIMIT on each success and nothing in
     * this class resets it.
     */
    private var itemOffset = 0

    private var analyticsTracker: Cancellable? = null

    private var sceneId = ""

    private val rowsLiveData by lazy { MutableLiveData<Event<List<FilterOption>>>() }
    val rows: LiveData<Event<List<FilterOption>>> = rowsLiveData

    private val loadingLiveData by lazy { MutableLiveData<Event<Boolean>>() }
    val loading: LiveData<Event<Boolean>> = loadingLiveData

    /**
     * Holds Int.MAX_VALUE until the first successful page, so the first loadScene call always
     * issues a request.
     */
    private var totalCount = Int.MAX_VALUE

    private val successLiveData by lazy { MutableLiveData<Event<Unit>>() }
    val success: LiveData<Event<Unit>> = successLiveData

    private val sceneErrorLiveData by lazy { MutableLiveData<ChannelErrorState>() }
    val sceneError: LiveData<ChannelErrorState> = sceneErrorLiveData

    private val vpsLiveData by lazy { MutableLiveData<Event<RatingType>>() }
    val vps: LiveData<Event<RatingType>> = vpsLiveData

    private val refreshLiveData by lazy { MutableLiveData<Event<Unit>>() }
    val refresh: LiveData<Event<Unit>> = refreshLiveData

    private val slideshowRefreshLiveData by lazy { MutableLiveData<Event<Unit>>() }
    val slideshowRefresh: LiveData<Event<Unit>> = slideshowRefreshLiveData

    /**
     * Example with totalCount 10: calls fetch offsets 0, 4 and 8, which leaves itemOffset at 12.
     * Any later call then takes the first branch and makes no request.
     */
    fun loadScene(sceneId: String, append: Boolean) {
        this.sceneId = sceneId

        // Once every item has been fetched, this branch stops the spinner and wraps the current
        // rows in a new Event so observers see them again. If nothing was ever published, rows
        // stays null.
        if (totalCount <= this.itemOffset) {
            loadingLiveData.value = Event(false)
            // re-emit the current rows as a fresh event
            rowsLiveData.value = rowsLiveData.value?.let { Event(it.content) }
        } else {
            getHome(this.viewModelScope,
                params = GetHomeUseCase.Params(sceneId,
                    WasABI.dcsInstance.modelExternalId,
                    itemOffset,
                    ITEM_LIMIT,
                    append)) {
                when (it) {
                    is Outcome.Success -> {
                        val page = it.data.page
                        this.totalCount = page.totalCount

                        // The offset advances before the empty-page check below, so a recursive
                        // call asks for the following page.
                        this.itemOffset += ITEM_LIMIT

                        // mapNotNull drops items the mapper cannot convert, so a page can map to
                        // an empty list.
                        val rows = page.items.mapNotNull {
                            HomeMapper.toFilterOption(it)
                        }

                        val updatedValues = mutableListOf<FilterOption>()

                        // When append is false, the new rows are added after the rows already
                        // published. When append is true, only this page's rows are published.
                        if (!append) {
                            updatedValues.addAll(rowsLiveData.value?.content.orEmpty())
                        }

                        updatedValues.addAll(rows)

                        // If every item on this page was dropped and more items remain, the next
                        // page is fetched at once with append false, and this call's list is not
                        // published. Example: totalCount 12, and the page at offset 4 maps to
                        // nothing, so itemOffset 8 < 12 triggers a fetch at offset 8.
                        if (rows.isEmpty() && itemOffset < totalCount) {
                            loadScene(sceneId, false)
                        } else {
                            rowsLiveData.value = Event(updatedValues)
                        }
                    }
                    is Outcome.Failure -> {
                        // Neither itemOffset nor totalCount changes here, so the next call asks
                        // for the same page again.
                        errorLiveData.value = ChannelErrorState()
                    }
                }
            }
        }
    }

    /**
     * The subscription flag sent with the order is true only when the product's playState is
     * NEED_SUBSCRIPTION.
     */
    fun orderVps(vps: RatingType, isDeposit: Boolean) {
        orderVideo.launchWithLoading(viewModelScope,
            params = OrderVideoUseCase.Params(Analytics,
                ClientInfoProvider.SCENE,
                vps.id,
                vps.externalId,
                vps.productId,
                listOf(vps.productExternalId),
                vps.offerId,
                vps.price,
                vps.elementTemplate,
                vps.playState == RatingType.PlayState.NEED_SUBSCRIPTION,
                vps.currency,
                isDeposit,
                null,
                vps.isRental)) {

            // Any status other than the three listed here is treated as a successful order.
            when (it.requestStatus) {
                // Emits an empty event through the inherited eventLiveData.
                WAMOrderVideoStatusCode.NOT_AUTHORIZED -> {
                    eventLiveData.value = Event(Unit)
                }
                // Shows a dismissable dialog with wording looked up by key from WasABI.
                WAMOrderVideoStatusCode.INSUFFICIENT_CREDIT -> {
                    errorLiveData.value = ChannelErrorState(title = WasABI.getWordingString("common.error"),
                        message = WasABI.getWordingString("vps.error.insufficientCredit"),
                        dialogAction = DialogAction.DISMISS)
                }
                WAMOrderVideoStatusCode.TIME_OUT -> {
                    errorLiveData.value = ChannelErrorState(
                        message = WasABI.getWordingString("error.timeout.detail"))
                }
                else -> {
                    // This branch requires the first row to contain a SlideshowVO named like the
                    // ordered item; otherwise the non-null assertions or the cast throw.
                    val currentVps = vps
                    // Changes the passed RatingType object in place, so anyone else holding it
                    // sees the new play state.
                    currentVps.playState = RatingType.PlayState.PLAY
                    currentVps.isPlaying = true

                    val updatedRows = rowsLiveData.value?.content?.toMutableList()
                    val catchupRow = updatedRows?.firstOrNull()
                    val updatedCatchup = catchupRow?.items?.toMutableList()

                    // Finds the tile by name among the items of the first published row.
                    val updatedTile = updatedCatchup?.firstOrNull {
                        it.name == vps.name
                    } as SlideshowVO
                    val actions = updatedTile.actions.toMutableList()

                    // Only the first Placeholder action is replaced. If there is none, the tile's
                    // actions stay as they were.
                    val buyAction = actions.firstOrNull {
                       it.action is ActionContent.Placeholder
                    }

                    buyAction?.apply {
                        val newAction = DropDownAction(null, WasABI.getWordingString("common.continue"),
                            ActionContent.Play(vps.id))

                        // indexOf locates the entry by equality, so the first action equal to this
                        // one is the one overwritten.
                        actions[actions.indexOf(this)] = newAction
                    }

                    val updatedTileTemp = updatedTile.copy(actions = actions)

                    // update tile
                    updatedCatchup!![updatedCatchup.indexOfFirst {
                        it.name == vps.name
                    }] = updatedTileTemp

                    // update row
                    val updatedRowTemp = (catchupRow as NavigationRowVO).copy(items = updatedCatchup)

                    // The rebuilt row replaces only a row whose id matches this literal exactly.
                    // If no row matches, the list is published with its original first row,
                    // although the tile list was already changed.
                    updatedRows!!.firstOrNull {
                        it.id == "Slideshow_Sudoku "
                    }?.let {
                        updatedRows[updatedRows.indexOf(it)] = updatedRowTemp
                    }

                    // update rows
                    rowsLiveData.value =  Event(updatedRows)

                    // A separate signal is sent so the slideshow view can redraw the changed tile.
                    slideshowRefreshLiveData.value = Event(Unit)
                }
            }
        }
    }

    /**
     * Configures the toolbar to show both the menu icon and the product icon.
     */
    override fun setToolbarInfo() {
        toolbarLiveData.value = ToolbarInfo(displayMenuIcon = true, displayProductIcon = true)
    }
}
