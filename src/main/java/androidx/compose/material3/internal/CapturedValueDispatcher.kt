/*
 * Lets one class serve as several unrelated one-argument callbacks. The constructor stores a
 * captured value and a case number. Each call to invoke casts both the captured value and its
 * argument to the types that case expects, then runs that case's body. The cases include laying
 * out a child, a LiveData transformation, pushing a subtitle URL to a player, setting a rent
 * price, building a ComposeView holder, opening a recording confirmation and forwarding a username
 * change.
 */
package androidx.compose.material3.internal

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.orange.es.orangetv.presentation.view.component.actions.rentbutton.RentButton
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.mapper.parseDurationSeconds
import kotlin.jvm.internal.Ref
import app.login3.LoginAction
import app.navigation.Event
import app.player.BasePlayerFragment
import app.player.viewmodel.PlayerViewModel
import app.navigation3.NavigationRowAdapter
import app.vps.AggregatedRecordVo
import app.vps.VpsUiState

// Runs one of several captured lambda bodies, picked by [caseIndex].
class CapturedValueDispatcher(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Casts are not checked against the case, so a value of the wrong type throws
     * ClassCastException. Any caseIndex outside 0..6, negatives included, takes the
     * duration-parsing branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> return b(captured as Placeable, p1 as Placeable.PlacementScope)
            1 -> return Transformations.c(captured as MediatorLiveData<Any?>, p1)
            2 -> {
                val event = p1 as Event
                val fragment = captured as BasePlayerFragment
                val player = fragment.player
                val viewModel = fragment.statsLazy as PlayerViewModel
                val value = viewModel.playerInfoLive.value as PlayerVO?
                val url = value?.subtitleVO?.url ?: ""
                player.setSubtitle(url)
                return Unit
            }
            3 -> {
                // Narrowed to Float, so 3.99 becomes the nearest Float value.
                val price = (p1 as Double).toFloat()
                (captured as RentButton).setPrice(price)
                return Unit
            }
            4 -> {
                val view = p1 as ComposeView
                return (captured as NavigationRowAdapter).ComposeHolder(view)
            }
            5 -> {
                val vpsState = p1 as VpsUiState
                val record = captured as AggregatedRecordVo
                // Returns a new state with every other field copied; the incoming state is not
                // changed.
                return vpsState.copy(
                    showRecordConfirmationDialog = true,
                    currentAggregatedRecordVO = record)
            }
            6 -> {
                val username = p1 as String
                val action = LoginAction.LoginFormAction.OnUsernameChanged(username)
                (captured as Function1<Any?, Any?>).invoke(action)
                return Unit
            }
            else -> return parseDurationSeconds(captured as Ref.LongRef, p1 as String)
        }
    }
}
