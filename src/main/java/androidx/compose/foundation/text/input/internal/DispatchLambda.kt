/*
 * Implements one Function1 whose behavior is chosen by the integer selector given at construction.
 * Each branch casts the stored target and the incoming argument to the types that branch expects.
 * It then either forwards to an existing function or runs a short UI routine. The target and
 * selector are fixed for the object's life, so one instance always runs the same branch. A
 * selector paired with the wrong target or argument type fails with ClassCastException at the
 * first cast. Branches 0, 1, 3, 4, 6 and 7 return the callee's result, while 2, 5 and the default
 * branch perform side effects and return Unit.
 */
package androidx.compose.foundation.text.input.internal

import analytics3.AnalyticsTracker
import analytics3.EventType
import androidx.compose.runtime.collection.IgnoredCompleteListener
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import base.MainViewModel
import channels.ChannelsTab
import app.channels.ui.ChannelsUiState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.dcs.DCS
import app.channels.AppDcsParams
import app.databinding.BottomNavigationBinding
import download.DownloadVO
import app.download.DownloadState
import java.lang.reflect.Constructor
import kotlinx.coroutines.internal.safeCtorWithMessage
import navigation.Destination
import navigation.Navigator
import profiles.ProfileSelectionFragment
import profile.pin.ProfileNavigationEvent

/**
 * Runs one of several merged callbacks against [target], chosen by [selector].
 */
class DispatchLambda(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Selector values 0 through 7 have dedicated branches; any other value, including a
        // negative one, runs the else branch.
        when (this.selector) {
            7 -> {
                val uiState = (p0 as ChannelsUiState)
                // Combines the incoming state with the stored ChannelsTab through copyDefault and
                // returns that result, so the caller receives a state value rather than Unit.
                return ChannelsUiState.copyDefault(uiState, null, this.target as ChannelsTab, 7)
            }
            6 -> {
                // The target must be a reflective Constructor; it is passed with the incoming
                // Throwable, and the helper's result is returned unchanged.
                return safeCtorWithMessage(this.target as Constructor<*>, p0 as Throwable)
            }
            5 -> {
                val event = (p0 as ProfileNavigationEvent)
                val companion = ProfileSelectionFragment.Companion
                val fragment = (this.target as ProfileSelectionFragment)
                // Only two event kinds are handled; any other ProfileNavigationEvent subtype
                // throws NoWhenBranchMatchedException below, so a new subtype needs its own branch
                // here.
                if (event is ProfileNavigationEvent.NavigateToProfileFragment) {
                    val navigator = fragment.navigator()
                    val destination = Destination.SelectProfile(event.profile, event.pinAlreadyConfirmed)
                    val activity = fragment.requireActivity()
                    Navigator.Defaults.navigate(navigator, destination, activity, false, 12)
                    (fragment.analyticsLazy.value as AnalyticsTracker).trackNavigation(EventType.PAGE, "PerfilesCambios")
                } else {
                    if (event !is ProfileNavigationEvent.NavigateToHome) {
                        throw NoWhenBranchMatchedException()
                    }

                    // The fragment is dismissed before navigating home; the destination is then
                    // built from the fragment's stored deepLink and the event's profile.
                    fragment.dismiss()
                    val navigator = fragment.navigator()
                    val profile = event.profile
                    val deepLink = fragment.deepLink
                    val destination = Destination.DeepLinkProfile(deepLink, profile)
                    val activity = fragment.requireActivity()
                    Navigator.Defaults.navigate(navigator, destination, activity, false, 12)
                }
                return Unit
            }
            4 -> {
                val download = p0 as DownloadVO
                return DownloadVO.copyDefault(download, this.target as DownloadState, 0, 131063)
            }
            3 -> {
                return DCS.loadRecordingRules(this.target as DCS, p0 as String)
            }
            2 -> {
                val info = (p0 as InfoToPlayerVO)
                val initialState = PlayerActivity.INITIAL_STATE
                val activity = (this.target as PlayerActivity)
                // Player info is applied before the page is tracked; the tracked page name is the
                // fixed prefix followed by info.title.
                activity.setPlayerInfo(info)
                (activity.analyticsLazy.value as AnalyticsTracker).trackNavigation(EventType.PAGE, "player: " + info.title)
                return Unit
            }
            1 -> {
                return FontFamilyResolverImpl.resolveTypeface(this.target as FontFamilyResolverImpl, p0 as TypefaceRequest)
            }
            0 -> {
                return TextFieldDecoratorModifierNode.onDragEnded(this.target as TextFieldDecoratorModifierNode, p0 as DragAndDropEvent)
            }
            else -> {
                val unit = (p0 as Unit)
                val initialState = MainActivity.INITIAL_STATE
                val activity = (this.target as MainActivity)
                // The previously stored topic id is read first and used to drop the messaging
                // topic subscription; the unsubscribe task completes asynchronously, and the steps
                // below do not wait for it.
                val oldLoggedBouquetExternalId = activity.wamUserConfig().oldLoggedBouquetExternalId
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldLoggedBouquetExternalId)
                    .addOnCompleteListener(IgnoredCompleteListener())

                val toolbar = (activity.binding() as BottomNavigationBinding).toolbar
                // The toolbar's login state is refreshed from MainViewModel.isUserLogged before
                // downloads and the router are cleared and the deep-link result destination is
                // opened.
                toolbar.setUserLogged(MainViewModel.isUserLogged())
                activity.downloadManager().clear()
                activity.router().clear()
                Navigator.Defaults.navigate(activity.navigator(), Destination.DeepLinkResult(true, null), activity, false, 12)
                val infinity = activity.youboraManager().plugin().infinity
                // The plugin's infinity object may be null; end() runs only when one exists.
                if (infinity != null) {
                    infinity.end()
                }

                val crashlytics = FirebaseCrashlytics.getInstance()
                val params = AppDcsParams.params
                // The same anonymous value from AppDcsParams is written both as a custom key and
                // as the crash reporter's user id.
                crashlytics.setCustomKey("HOUSEHOLD", params.anonymous)
                FirebaseCrashlytics.getInstance().setUserId(params.anonymous)
                // finish() comes last, so every cleanup step above runs while the activity is
                // still alive.
                activity.finish()
                return Unit
            }
        }
    }
}
