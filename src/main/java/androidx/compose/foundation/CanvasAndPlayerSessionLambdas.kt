/*
 * Runs one of seven bodies, picked by the index a, each using the captured value b. Indexes 0 and
 * 1 forward to CanvasKt.b and DCS.onListUpdated. The others refresh a VOD player after an order,
 * publish the current EPG program, turn subscriptions into list items, handle an open-session
 * response, and hand loaded items to the main activity. Results go into LiveData owned by the
 * captured view models. After every response, with or without an error, the session body posts the
 * view model's open-session runnable again.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation

import android.os.Handler
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import common.Formatters
import app.navigation.Event
import epgmapper.EpgMapper
import app.vo.ErrorVO
import app.home.HomeViewModel
import app.player.viewmodel.PlayerViewModel
import result.Resource
import subscriptiondata.Subscription
import subscriptionmodel.SubscriptionItem
import app.subscriptions.SubscriptionsViewModel
import app.player.VodPlayerFragment
import java.util.Date

/**
 * Merged lambda bodies taking one captured value; [a] selects the body.
 */
class CanvasAndPlayerSessionLambdas(captured: Any?, index: Int) : Function1<Any?, Any?> {
    @JvmField val a: Int = index
    @JvmField val b: Any? = captured

    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> return CanvasKt.b(b as String, arg as SemanticsPropertyReceiver)
            1 -> return DCS.onListUpdated(b as WAMConfig, arg as List<*>)
            2 -> {
                val fragment = b as VodPlayerFragment
                // The refresh always runs first; the listener is optional, and without one only
                // the refresh happens.
                fragment.refreshAfterOrder()
                val orderListener = fragment.orderListener
                if (orderListener != null) {
                    orderListener.onOrderCompleted(fragment.orderContext())
                }
                return Unit
            }
            3 -> {
                // A null pair, or a pair whose first element is null, posts null, which clears the
                // current program; a null channel is passed on to the mapper together with the
                // fixed arguments 0 and false.
                val pair = arg as Pair<*, *>?
                val liveData = (b as HomeViewModel).currentProgram.value as MutableLiveData<EpgProgramVO?>
                var program: EpgProgramVO? = null
                if (pair != null) {
                    val first = pair.first as WAMProgram2?
                    if (first != null) {
                        program = EpgMapper.toEpgProgram(first, pair.second as WAMChannel?, 0, false)
                    }
                }
                // With postValue the new value reaches observers later on the main thread, and
                // when several posts land before that dispatch, observers see only the last one.
                liveData.postValue(program)
                return Unit
            }
            4 -> {
                val resource = arg as Resource<*>
                val isSuccess = resource is Resource.Success<*>
                val viewModel = b as SubscriptionsViewModel
                if (isSuccess) {
                    val subscriptions = (resource as Resource.Success<*>).value as List<Subscription>
                    val items = subscriptions.map { subscription ->
                        val name = subscription.name ?: ""
                        val activationDate = subscription.activationDate
                        // activeSince holds the formatted date when activation is strictly before
                        // now, and the "common.noactive" wording when it is now or later; it is
                        // empty when the date is missing or the wording lookup gives null, so
                        // yesterday shows a date and next week shows the wording.
                        val activeSince = if (activationDate != null) {
                            val millis = activationDate.toLong()
                            // A start date in the future means the subscription is not active yet
                            val text = if (Date(millis).before(Date())) {
                                Formatters.formatDate(millis)
                            } else {
                                WasABI.getWordingString("common.noactive")
                            }
                            text ?: ""
                        } else {
                            ""
                        }
                        SubscriptionItem(name, subscription.description, activeSince)
                    }
                    (viewModel.subscriptionItems.value as MutableLiveData<List<SubscriptionItem>>).value = items
                } else {
                    // On failure the item list is left as it was, and a new ErrorVO is published
                    // instead.
                    if (resource !is Resource.Failure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.errorLiveData().value = ErrorVO()
                }
                return Unit
            }
            5 -> {
                val response = arg as WasABIResponse<*>
                val hasError = response.hasError
                val viewModel = b as PlayerViewModel
                // Only two error statuses have an effect: session limit publishes (true, wording)
                // to sessionError, and unauthorized or not-authenticated fires a logout event; any
                // other error status changes no LiveData.
                if (hasError) {
                    if (response.requestStatus == WAMOpenSessionManagerStatusCode.STATUS_SESSION_LIMIT) {
                        val liveData = viewModel.sessionError.value as MutableLiveData<Pair<Boolean, String?>>
                        val wordingString = WasABI.getWordingString("errorPlayer.SM_1001", "errorPlayer.SM_1001")
                        liveData.value = Pair(response.hasError, wordingString)
                    } else if (response.requestStatus == WAMOpenSessionManagerStatusCode.STATUS_UNAUTHORIZED
                        || response.requestStatus == WAMOpenSessionManagerStatusCode.NOT_AUTHENTICATED
                    ) {
                        val logoutEvent = viewModel.logoutEvent()
                        logoutEvent.value = Event(Unit)
                    }
                } else {
                    // A successful response clears the session error with the pair (false, "").
                    val liveData = viewModel.sessionError.value as MutableLiveData<Pair<Boolean, String?>>
                    liveData.value = Pair(response.hasError, "")
                }
                // Schedule the next open-session request
                val handler: Handler = viewModel.sessionHandler
                val openSessionTime = WasABI.wamConfig.openSessionTime
                // This runs after every response, even one that fired a logout event; postDelayed
                // reads openSessionTime as milliseconds.
                handler.postDelayed(viewModel.openSessionRunnable, openSessionTime)
                return Unit
            }
            else -> {
                // Every index of 6 or more lands here, and the list is passed on unchanged.
                val list = arg as List<*>
                (b as MainActivity).onItemsLoaded(list)
                return Unit
            }
        }
    }
}
