/*
 * Adapts one-argument callbacks for several screens into a single Function1. Each instance carries
 * a captured object in target and a variant code, and invoke casts both to the types that variant
 * expects before doing its work. Variants 0 to 2 and 6 hand the pair to helper functions. Variants
 * 3 and 4 return a copied UI state. Variant 5, variant 7 and the fallback act on a view model or
 * adapter and return Unit. A mismatched target or input fails with ClassCastException at the cast,
 * so each variant must be paired with the right captured object.
 */
package androidx.compose.foundation.gestures

import navigation2.ActionListAdapter
import androidx.compose.foundation.layout.m0_2
import androidx.compose.material3.s
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.c_2
import androidx.lifecycle.viewModelScope
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import com.orange.es.wasabi.WasABI
import app.vo.DialogAction
import app.vo.ErrorVO
import downloads.ui.DownloadsIntent
import downloads.ui.DownloadsUiState
import menu.MenuItem
import profiles.selection.ProfilesViewModel
import recoverpassword.RecoverPasswordEvent
import recoverpassword.RecoverPasswordUiState
import app.result2.Result2
import app.startup.SplashViewModel
import app.terminal2.StartScreenUseCase
import app.async.UseCase

// Runs one of several merged functions, chosen by [variant], with [target] as the captured value.
class ActionHandler(
    @JvmField val target: Any?,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    /**
     * Any variant outside 0 to 7 falls into the else branch, which expects a Result2 as input and
     * a ProfilesViewModel as target.
     */
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> i(
            target as Function0<*>,
            input as PointerInputChange,
        )

        1 -> s(
            target as String,
            input as SemanticsPropertyReceiver,
        )

        2 -> RoomDatabase.c(
            target as RoomDatabase,
            input as DatabaseConfiguration,
        )

        3 -> run {
            val state = input as RecoverPasswordUiState
            val event = target as RecoverPasswordEvent.UpdateUsername
            // take(9) keeps at most the first nine characters, so a 12-character input such as
            // 600123456789 becomes 600123456, while shorter input is kept whole; every other state
            // field is kept by copy.
            state.copy(
                userName =
                    event.phoneNumber.take(9),
            )
        }

        4 -> run {
            val state = input as DownloadsUiState
            val intent = target as DownloadsIntent.OnSeriesClicked
            // Marks the downloads state ready and records the clicked series as the selected
            // group, leaving all other fields as they were.
            state.copy(
                isReady = true,
                selectedGroup =
                    intent.series,
            )
        }

        5 -> run {
            val result = input as Result2<*>
            val splashViewModel = target as SplashViewModel
            when (result) {
                is Result2.Success<*> -> {
                    // The cast only checks that the success value is Unit or null. The
                    // start-screen use case is then resolved from the root Koin scope and run in
                    // the view model's scope with Unit as its parameter.
                    result.value as Unit?
                    UseCase.executeDefault(
                        splashViewModel.getKoin().scopeRegistry.rootScope.get<StartScreenUseCase>(),
                        splashViewModel.viewModelScope,
                        Unit,
                        m0_2(splashViewModel, 5),
                        4,
                    )
                }

                is Result2.Failure<*> -> {
                    // On failure the splash view model's errorState receives a dialog titled from
                    // the wording key error.initApp, so the screen can show it.
                    splashViewModel.errorState.value = ErrorVO(
                        title = WasABI.getWordingString("error.initApp"),
                        action = DialogAction.ACTION,
                        handleAction = c_2(splashViewModel, 2),
                    )
                }
            }
            // Both outcomes end here, so variant 5 always returns Unit.
            Unit
        }

        6 -> kotlin.io.a(
            input as String,
            target as java.util.ArrayList<*>,
        )

        7 -> run {
            val item = input as MenuItem
            val adapter = target as ActionListAdapter
            // The ?. call skips the action when the adapter has no actionHandler. The adapter's
            // textLoader and its title and subtitle resource ids are passed along with the item.
            adapter.actionHandler?.onItemAction(
                item,
                adapter.textLoader,
                adapter.titleResId, adapter.subtitleResId
            )
            Unit
        }

        else -> run {
            // A success sets succeeded on the ProfilesViewModel, while a failure leaves it
            // unchanged.
            when (val result = input as Result2<*>) {
                is Result2.Success<*> -> {
                    result.value as Unit?
                    (target as ProfilesViewModel).succeeded = true
                    Result2.Success(Unit)
                }

                is Result2.Failure<*> -> {
                    Result2.Failure<Unit>(result.error, result.details)
                }
            }
            Unit
        }
    }
}
