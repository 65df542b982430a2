/*
 * Exposes the wish list to the UI: a lazily created private mutable holder is mapped so that every
 * list it emits reaches observers wrapped in a fresh Event. The screen id is the fixed list id.
 */
package com.orange.es.orangetv.presentation.view.feature.wishlist.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import entity.WishListItem
import event.Event
import usecase.GetUserWishListUseCase

class WishListViewModel(private val getUserWishListUseCase: GetUserWishListUseCase) : BaseViewModel() {

    val listId: String = "miorangetv_milista"

    override fun getScreenId(): String = listId

    /**
     * The wording is looked up once, when the view model is constructed, not on each read.
     */
    val emptyMessage: String = WasABI.getWordingString("wishlist.emptyMessage")

    private val _wishList: MutableLiveData<List<WishListItem>> by lazy {
        MutableLiveData<List<WishListItem>>()
    }

    // Each wish list update is delivered wrapped in an Event
    val wishListEvents: LiveData<Event<List<WishListItem>>> = Transformations.map(_wishList) { Event(it) }

}
