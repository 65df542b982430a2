/*
 * Sends one argument to one of nine bodies, chosen by the int field, and casts the captured value
 * to the owner that body acts on. Several bodies react to results. A session check either keeps
 * the session or clears it and sets a LOGIN navigation event. A recording request either posts a
 * created flag or sets an error message. Other bodies forward user input: a catalog item goes to
 * the adapter's listener, a name edit goes out as a ProfileAction, and a menu item drives
 * MainActivity navigation and screen tracking. All casts are unchecked, so a wrong argument type
 * throws at the cast.
 */
package androidx.compose.foundation.layout

import adapter.CatalogAdapter
import analytics.ScreenType
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.MutableLiveData
import catalog.CatalogItem
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.Result
import app.navigation.Event
import detail.RecordingActionsViewModel
import errors.ErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.tasks.TasksKt
import menu.MenuItem
import navigation.Destination
import app.result.Outcome
import profilelist.ProfileListState
import profiles.ProfileAction
import session.SessionViewModel
import tasks.CancellationSource

/**
 * Single-argument callback whose body is selected by [a]; [b] is the value
 * captured for that body.
 */
class MenuItemAndSessionLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val target = b
        // Any a above 7, or below 0, selects the menu-item body.
        return when (a) {
            0 -> FlowColumnOverflow.Companion.d(target as Function3<Any?, Any?, Any?, Any?>, p1 as FlowLayoutOverflowState)
            1 -> BasicTooltipKt.g(target as TooltipState, p1 as DisposableEffectScope)
            2 -> {
                val result = p1 as Result<*>
                val viewModel = target as SessionViewModel
                // An error and a successful false take the same path. Both clear the session and
                // set a LOGIN event, so both send the user to login.
                if (result is Result.Error) {
                    viewModel.clearSession()
                    viewModel.navigationEvents().value = Event(Destination.LOGIN)
                } else if (result is Result.Success<*>) {
                    // The success payload must be a Boolean. A null or non-Boolean payload throws
                    // at this cast instead of counting as false.
                    if (result.data as Boolean) {
                        viewModel.onSessionValid()
                    } else {
                        viewModel.clearSession()
                        viewModel.navigationEvents().value = Event(Destination.LOGIN)
                    }
                } else throw NoWhenBranchMatchedException()
                Unit
            }
            3 -> {
                val result = p1 as Outcome<*>
                val viewModel = target as RecordingActionsViewModel
                // postValue queues true for the main thread instead of setting the value at once.
                if (result is Outcome.Success<*>) {
                    (viewModel.recordingCreated.value as MutableLiveData<Boolean>).postValue(true)
                } else if (result is Outcome.Failure<*>) {
                    val th = result.error
                    // The failure message decides what the user sees. The exact text
                    // MAX_QUOTA_EXCEEDED is replaced by the storage wording from WasABI, and any
                    // other message is shown as it is. A null error or null message becomes an
                    // empty string.
                    val msg = if (th?.message == "MAX_QUOTA_EXCEEDED") {
                        WasABI.getWordingString("common.record.errorStorage")
                    } else th?.message.orEmpty()
                    // The last argument is the default-argument mask.
                    viewModel.errorState().value = ErrorState(null, msg, null, null, null, 29)
                } else throw NoWhenBranchMatchedException()
                Unit
            }
            4 -> TasksKt.c(target as CancellationSource, p1 as Throwable)
            5 -> {
                val item = p1 as CatalogItem
                val adapter = target as CatalogAdapter
                // When the adapter has no selection listener, the item is ignored. Otherwise the
                // adapter's origin, section and position are passed along with the item.
                adapter.selectionListener?.onItemSelected(item, adapter.origin, adapter.section, adapter.position)
                Unit
            }
            6 -> {
                // The text is wrapped in a NameChanged action and passed to the captured function.
                // That function's result is discarded.
                val text = p1 as String
                (target as Function1<Any?, Any?>).invoke(ProfileAction.NameChanged(text))
                Unit
            }
            // The last argument is the default-argument mask.
            7 -> ProfileListState.copyWithDefaults(
                p1 as ProfileListState, false, null, null, false, false, true, null, null, null,
                target as ProfileVO, 959
            )
            else -> {
                val item = p1 as MenuItem
                val destination = item.destination
                val id = item.id
                val activity = target as MainActivity
                // Every menu item navigates first, and its id travels with its destination.
                MainActivity.openDestination(activity, destination, false, null, id, 6)
                // Only four ids are tracked, and three of them are reported under another screen
                // name; for example, changeProfile is tracked as Perfiles. Any other id navigates
                // without a tracking call.
                when (item.id) {
                    "Home_Mycontent" -> activity.analytics().trackScreen(ScreenType.PAGE, "Home_Mycontent")
                    "changeProfile" -> activity.analytics().trackScreen(ScreenType.PAGE, "Perfiles")
                    "ajustes" -> activity.analytics().trackScreen(ScreenType.PAGE, "topConfig")
                    "MyOrange" -> activity.analytics().trackScreen(ScreenType.PAGE, "MyOrange")
                }
                Unit
            }
        }
    }
}
