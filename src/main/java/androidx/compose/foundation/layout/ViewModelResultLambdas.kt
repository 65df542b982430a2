/*
 * Calls one of thirteen bodies, chosen by the int field. Each casts the captured value to the
 * owner it updates. Result bodies turn an Outcome into LiveData or an error state: favorites are
 * mapped to UI models, detail data is mapped and its id stored, and a profile save sends a Saved
 * event. Other bodies forward input: a listing click, a picker id, a startup event and a config
 * flag. One body fills an InfoDialog binding from the dialog's state. The last body sends
 * slideshow params through MainActivity's remote channel.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHostKt
import api.DetailResponse
import callbacks.ResultCallbacks
import com.google.gson.Gson
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.ExtensionsKt
import app.navigation.Event
import databinding.InfoDialogBinding
import detail.DetailViewModel
import dialog.InfoDialog
import dialog.InfoDialogState
import errors.ErrorState
import favorites.FavoritesViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import listing.ListingViewModel
import mapper.DetailMapper
import app.result.Outcome
import picker.PickerAdapter
import profileedit.ProfileEditViewModel
import profileedit.ProfileEvent
import remote.FavoriteDto
import search.SearchState
import selection.SelectableItem
import startup.StartupFragment

/**
 * Single-argument callback whose body is selected by [a]; [b] is the value
 * captured for that body.
 */
class ViewModelResultLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val target = b
        // Any a above 11, or below 0, treats the argument as a map of slideshow params.
        return when (a) {
            0 -> ContextualFlowColumnOverflow.Companion.d(target as Function3<Any?, Any?, Any?, Any?>, p1 as FlowLayoutOverflowState)
            1 -> LegacyTextFieldState.b(target as LegacyTextFieldState, p1 as ImeAction)
            2 -> NavHostKt.z(target as Function1<Any?, Any?>, p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            3 -> {
                (target as ListingViewModel).onItemClicked(p1 as SelectableItem)
                Unit
            }
            4 -> DCS.updateConfig(target as WAMConfig, p1 as Boolean)
            5 -> {
                // Null content skips the callback. A non-null Boolean is passed to notNull along
                // with a ResultCallbacks for the StartupFragment.
                val value = (p1 as Event<*>).getContentIfNotHandled() as Boolean?
                if (value != null) {
                    ExtensionsKt.notNull(value, ResultCallbacks(target as StartupFragment, 3))
                }
                Unit
            }
            6 -> {
                val result = p1 as Outcome<*>
                val viewModel = target as FavoritesViewModel
                if (result is Outcome.Success<*>) {
                    // Each item is mapped through the view model's mapper, and the mapped list
                    // replaces the favorites value. An empty payload sets an empty list.
                    val items = result.value as List<FavoriteDto>
                    (viewModel.favorites.value as MutableLiveData<Any?>).value =
                        items.map { viewModel.mapper.toUiModel(it) }
                } else if (result is Outcome.Failure<*>) {
                    // A failure leaves favorites unchanged and only sets an ErrorState.
                    viewModel.errorState().value = ErrorState(null, null, null, null, null, 31)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            7 -> {
                val row = p1 as InfoDialogBinding
                val dialog = target as InfoDialog
                // currentState() is called again for each field. confirmText fills both the
                // confirm button and its label.
                row.title.text = (dialog.currentState() as InfoDialogState).title
                row.message.text = (dialog.currentState() as InfoDialogState).message
                row.header.text = (dialog.currentState() as InfoDialogState).header
                row.confirmButton.text = (dialog.currentState() as InfoDialogState).confirmText
                row.confirmLabel.text = (dialog.currentState() as InfoDialogState).confirmText
                Unit
            }
            8 -> {
                val response = p1 as Outcome<*>
                if (response is Outcome.Success<*>) {
                    val data = response.value as DetailResponse.Data?
                    val id = data?.id
                    val viewModel = target as DetailViewModel
                    // selectedId is stored before the model is published. When the success carries
                    // no data, both become null.
                    viewModel.selectedId = id
                    (viewModel.detailModel.value as MutableLiveData<Any?>).value =
                        if (data != null) DetailMapper.toModel(data) else null
                    Outcome.Success(Unit)
                } else if (response is Outcome.Failure<*>) {
                    Outcome.Failure<Unit>(response.error, response.details)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // The last argument is the default-argument mask.
            9 -> SearchState.copyWithDefaults(p1 as SearchState, false, null, target as List<*>, null, false, false, null, 247)
            10 -> {
                val result = p1 as Outcome<*>
                val viewModel = target as ProfileEditViewModel
                if (result is Outcome.Success<*>) {
                    // Only a successful save sends ProfileEvent.Saved.
                    viewModel.sendEvent(ProfileEvent.Saved)
                } else if (result is Outcome.Failure<*>) {
                    // A failed save sends no saved event: the error state is set, as for the
                    // favorites above, so the screen tells the user the save failed.
                    viewModel.errorState().value = ErrorState(null, null, null, null, null, 31)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            11 -> {
                val biometryId = p1 as String
                val callback = (target as PickerAdapter).listener
                // If the PickerAdapter has no listener, the chosen id is ignored.
                if (callback != null) {
                    callback.onIdSelected(biometryId)
                }
                Unit
            }
            else -> {
                // A null or empty map sends nothing. Otherwise a map holding command slideshow and
                // the params is given to a new Gson, and the string form of that call's result is
                // sent on the remote channel.
                val params = p1 as Map<*, *>?
                if (params != null && params.isNotEmpty()) {
                    (target as MainActivity).remoteChannel()
                        .sendMessage(Gson().k(mapOf("command" to "slideshow", "params" to params)).toString())
                }
                Unit
            }
        }
    }
}
