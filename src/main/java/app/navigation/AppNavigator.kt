/*
 * Turns navigation requests into fragment swaps, dialogs and activity starts, and records each
 * request on an in-memory stack of NavigationCommand values. navigate first updates that stack. It
 * then picks one of three show methods by request type and by the activity passed in. Each show
 * method draws the screens it knows when that activity is their host, and otherwise starts the
 * host activity. The request then stays on top of the stack, where restoreCurrentScreen can redraw
 * it once the host has no fragments stacked. goBack and currentScreen read or trim the same stack,
 * and showDialogOnce drops a request from it when its dialog is already open.
 */
package app.navigation

import analytics3.AnalyticsTracker
import analytics3.EventType
import analytics3.TrackingScreen
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import search2.SearchCastFragment as CastFragment
import search2.SearchFragment
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import com.orange.es.orangetv.presentation.view.feature.login.activity.LoginActivity
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.noconnexion.activity.NoConnexionActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import app.download.ui.DownloadsFragment
import app.eligibility2.EligibilityFragment
import app.eligibility2.OneZoneNoButtonsFragment
import app.eligibility2.OneZoneTwoButtonsFragment
import app.eligibility2.Style3Zones1ButtonFragment
import app.eligibility2.Style3Zones2ButtonsFragment
import app.eligibility2.Style3ZonesNoButtonsFragment
import epg.guide.EpgFragment
import app.home2.FiltersFragment
import loginqr.LoginQrDialog as JwtDialogFragment
import app.dispatch.SceneLandingFragment
import app.mycontent.view.MyContentFragment as ContentFragment
import app.mycontent.view.MyContentsSeeAllGridFragment as ElementsDetailFragment
import app.mycontent.view.MyContentsSeeAllFragment as ElementsListFragment
import app.mycontent.view.ContentsSeeAllFragment as ElementsRowFragment
import app.mycontent.view.MyAccountFragment as MyOrangeEntryFragment
import app.noconnection.NoConnexionFragment
import nrs.dialog.NrsDialogFragment
import pin.PinFragment
import app.playback3.BrariLorFragment as PlayerDialogFragment
import profiles.ProfileEditionFragment
import profiles.ProfileSelectionFragment
import app.scene.SceneFragment
import app.settings.detail.SettingsDetailFragment
import app.settings.detail.SettingsFragment
import socialshare.SocialShareFragment
import app.subscriptions.SubscriptionsFragment
import teams.TeamSelectionFragment
import app.playback.ClearUserPropertyUseCase
import app.playback.LogAnalyticsEventUseCase
import info.WebInfoDialogFragment
import java.util.EmptyStackException
import java.util.Stack

/**
 * Keeps its own stack of NavigationCommand screens next to the fragment back stack and routes each
 * screen to the activity that can host it. Every show method switches activity when the current
 * one is the wrong host, so callers may pass any FragmentActivity.
 */
class AppNavigator(
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase,
    sendUserPropertyAnalyticsUseCase: ClearUserPropertyUseCase,
    private val eventsHandler: AnalyticsTracker
) : AppDependencies {
    /**
     * The top is the request handled last. navigate pushes, goBack pops, showDialogOnce removes a
     * request whose dialog already exists, and purge or restore empties it. It is held only in
     * this instance, so it lives exactly as long as the navigator does.
     */
    private val backStack: Stack<NavigationCommand> = Stack()

    /**
     * Entry point for every screen change. The request is pushed before it is shown, so the show
     * methods and a later restoreCurrentScreen see it as current. Example:
     * navigate(EligibilityRent, mainActivity, false, false) pushes it and shows
     * OneZoneTwoButtonsFragment in MainActivity. The same call made from LoginActivity shows that
     * dialog there instead.
     */
    override fun navigate(screen: NavigationCommand, context: FragmentActivity, restore: Boolean, purge: Boolean) {
        val stack = backStack
        if (purge || restore) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every fragment back stack entry. The
            // fragment stack and backStack are therefore emptied together. popBackStack only
            // queues the pop; it does not run at once.
            context.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            stack.clear() // Clear all screens from stack
        }
        // peek throws EmptyStackException on an empty stack, so the profile check runs only when
        // something is stacked.
        if (!stack.isEmpty()) {
            // When two profile deep links arrive in a row, only the first stays on the stack. The
            // second is still shown, so repeated links do not pile up entries.
            if (screen is NavigationCommand.DeepLinkProfile && stack.peek() is NavigationCommand.DeepLinkProfile) {
                showMainScreen(screen, context) // Go to Main Activity without adding to the stack
                logBackStack()
                return
            }
        }
        // The request is pushed even when the show call below only starts another activity. Being
        // on top is what lets restoreCurrentScreen redraw it there.
        stack.add(screen)
        // DeepLinkResult always goes to the login host, whatever the current activity.
        if (screen is NavigationCommand.DeepLinkResult) {
            showLoginScreen(screen, context)
        } else if (screen is NavigationCommand.EligibilityPurchase ||
            screen is NavigationCommand.EligibilityDialog ||
            screen is NavigationCommand.EligibilityRent ||
            screen is NavigationCommand.EligibilityNotice ||
            screen is NavigationCommand.EligibilityOffer ||
            screen is NavigationCommand.EligibilityUpsell
        ) {
            // Eligibility dialogs stay in LoginActivity when already there. From any other
            // activity they go through showMainScreen, which starts MainActivity first if needed.
            if (context is LoginActivity) {
                showLoginScreen(screen, context)
            } else {
                showMainScreen(screen, context)
            }
        } else if (screen is NavigationCommand.OpenSetting || screen is NavigationCommand.SelectProfile) {
            // Profile edition and profile selection dialogs are drawn only by showMainScreen.
            showMainScreen(screen, context)
        } else if (screen is NavigationCommand.OpenUrl || screen is NavigationCommand.OpenNrs || screen is NavigationCommand.DismissDialog) {
            // In PlayerActivity these three dialogs open directly over the player, so the user
            // stays in playback. Any other activity sends them to showMainScreen.
            if (context is PlayerActivity) {
                if (screen is NavigationCommand.OpenNrs) {
                    // Each tag is the canonical name of the fragment's companion class, falling
                    // back to the Kotlin and then the Java simple name when that is null.
                    // showMainScreen builds the same tags, so its findFragmentByTag lookups match
                    // dialogs opened here.
                    NrsDialogFragment().apply {
                        arguments = bundleOf(
                            "NRS_ID" to screen.nrsId,
                            "NRS_VO" to screen.nrs
                        )
                    }.show(
                        context.supportFragmentManager,
                        NrsDialogFragment.Companion::class.java.canonicalName
                            ?: NrsDialogFragment.Companion::class.simpleName
                            ?: NrsDialogFragment.Companion::class.java.simpleName
                    )
                } else if (screen is NavigationCommand.OpenUrl) {
                    // The URL goes under BASE_URL, the same key showMainScreen uses.
                    WebInfoDialogFragment().apply {
                        arguments = bundleOf(
                            "BASE_URL" to screen.url
                        )
                    }.show(
                        context.supportFragmentManager,
                        WebInfoDialogFragment.Companion::class.java.canonicalName
                            ?: WebInfoDialogFragment.Companion::class.simpleName
                            ?: WebInfoDialogFragment.Companion::class.java.simpleName
                    )
                } else if (screen is NavigationCommand.DismissDialog) {
                    // DismissDialog opens PinFragment with live_options false and no rental flag,
                    // exactly as showMainScreen does.
                    PinFragment().apply {
                        arguments = bundleOf(
                            "live_options" to false,
                            "IS_RENTAL_MOVIE" to null
                        )
                    }.show(
                        context.supportFragmentManager,
                        PinFragment.Companion::class.java.canonicalName
                            ?: PinFragment.Companion::class.simpleName
                            ?: PinFragment.Companion::class.java.simpleName
                    )
                }
            } else {
                showMainScreen(screen, context)
            }
        } else if (screen is NavigationCommand.ConnexionScreen || screen is NavigationCommand.SetEnabled || screen is NavigationCommand.RestartApp || screen is NavigationCommand.ResumePlayer) {
            // ConnexionScreen always goes to the no-connection host. SetEnabled, RestartApp and
            // ResumePlayer go there only when already in NoConnexionActivity; from anywhere else
            // they go to showMainScreen.
            if (context is NoConnexionActivity || screen is NavigationCommand.ConnexionScreen) {
                showNoConnexionScreen(screen, context)
            } else {
                showMainScreen(screen, context)
            }
        } else if (screen is NavigationCommand.ConfirmAction) {
            // A confirmed action goes to the login host and an unconfirmed one to showMainScreen.
            // That method has no ConfirmAction branch, so at most it starts MainActivity.
            if (screen.confirmed) {
                showLoginScreen(screen, context)
            } else {
                showMainScreen(screen, context)
            }
        } else {
            // Every other type, DeepLinkProfile and OpenLauncher among them, is handled by
            // showMainScreen.
            showMainScreen(screen, context)
        }

        logBackStack()
    }

    /**
     * Pops only this navigator's stack; the fragment back stack is not touched here. On an empty
     * stack it prints the exception and changes nothing, so a surplus call is harmless.
     */
    override fun goBack() {
        try {
            backStack.pop()
            logBackStack()
        } catch (ex: EmptyStackException) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the top request without removing it. Returns null when nothing has been pushed since
     * the last purge or restore.
     */
    override fun currentScreen(): NavigationCommand? {
        return try {
            backStack.peek()
        } catch (ex: EmptyStackException) {
            null
        }
    }

    /**
     * Redraws the top request in the activity passed, but only while that activity's fragment back
     * stack is empty. Activities other than the three checked below, such as PlayerActivity,
     * redraw nothing.
     */
    override fun restoreCurrentScreen(context: FragmentActivity) {
        if (context.supportFragmentManager.backStackEntryCount <= 0) { // There is no fragment stacked
            try {
                // peek leaves the request on the stack, so goBack is still needed to drop it.
                val currentScreen = backStack.peek()
                if (currentScreen is NavigationCommand.OpenCurrent) {
                    // Cast screens are not restored here
                } else if (context is MainActivity) {
                    // A top request meant for another host makes the show method start that host.
                    // For example, an OpenPlayer on top when restoring in MainActivity opens
                    // PlayerActivity again.
                    showMainScreen(currentScreen, context)
                } else if (context is LoginActivity) {
                    showLoginScreen(currentScreen, context)
                } else if (context is NoConnexionActivity) {
                    showNoConnexionScreen(currentScreen, context)
                }
            } catch (ex: EmptyStackException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Draws no-connection screens when already in NoConnexionActivity; requests without a branch
     * here draw nothing. From any other activity it only starts NoConnexionActivity and leaves the
     * request on the stack.
     */
    fun showNoConnexionScreen(screen: NavigationCommand, context: FragmentActivity) {
        if (context is NoConnexionActivity) {
            // ResumePlayer hands the whole request to PlayerActivity under SCREEN, the same way
            // showMainScreen does.
            if (screen is NavigationCommand.ResumePlayer) {
                ViewUtils.openActivityWith(
                    context,
                    PlayerActivity::class.java
                ) { intent -> intent.putExtra("SCREEN", screen) }
            } else if (screen is NavigationCommand.ConnexionScreen) {
                val fragment = NoConnexionFragment()
                val noConnexionFragmentTag = NoConnexionFragment.Companion::class.java.canonicalName
                    ?: NoConnexionFragment.Companion::class.simpleName
                    ?: NoConnexionFragment.Companion::class.java.simpleName
                ViewUtils.replaceFragment(context, fragment, R.id.no_connexion_frame_layout, noConnexionFragmentTag, false)
            } else if (screen is NavigationCommand.SetEnabled) {
                // no_internet carries SetEnabled.enabled. showMainScreen builds the same fragment
                // with the same flag.
                val navigationFragment = DownloadsFragment().apply { arguments = bundleOf("no_internet" to screen.enabled) }
                // The downloads list is placed under the no-connection screen's tag, so a lookup
                // by that tag can return either fragment.
                val mainFragmentTag = NoConnexionFragment.Companion::class.java.canonicalName
                    ?: NoConnexionFragment.Companion::class.simpleName
                    ?: NoConnexionFragment.Companion::class.java.simpleName
                ViewUtils.replaceFragment(context, navigationFragment, R.id.no_connexion_frame_layout, mainFragmentTag, true)
            } else if (screen is NavigationCommand.RestartApp) {
                // RestartApp reopens SplashActivity from the no-connection host.
                ViewUtils.openActivity(context, SplashActivity::class.java)
            }
        } else {
            ViewUtils.openActivity(context, NoConnexionActivity::class.java)
        }
    }

    /**
     * Shows eligibility dialogs when already in LoginActivity; any other request type there draws
     * nothing. From any other activity it starts LoginActivity with extras built from the request.
     */
    fun showLoginScreen(screen: NavigationCommand, context: FragmentActivity) {
        if (context is LoginActivity) {
            if (screen is NavigationCommand.EligibilityPurchase) {
                // Each eligibility type maps to one dialog class, and all of them get the same
                // status, style, entryPoint and title. The tag comes from the class's Factory
                // object, and showMainScreen uses the same mapping and tags.
                OneZoneNoButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                    context.supportFragmentManager,
                    OneZoneNoButtonsFragment.Factory::class.java.canonicalName
                        ?: OneZoneNoButtonsFragment.Factory::class.simpleName
                        ?: OneZoneNoButtonsFragment.Factory::class.java.simpleName
                )
            } else if (screen is NavigationCommand.EligibilityDialog) {
                EligibilityFragment.newInstance(screen.status, screen.style, screen.entryPoint, screen.title)
                    .show(
                        context.supportFragmentManager,
                        EligibilityFragment.Companion::class.java.canonicalName
                            ?: EligibilityFragment.Companion::class.simpleName
                            ?: EligibilityFragment.Companion::class.java.simpleName
                    )
            } else if (screen is NavigationCommand.EligibilityRent) {
                OneZoneTwoButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                    context.supportFragmentManager,
                    OneZoneTwoButtonsFragment.Factory::class.java.canonicalName
                        ?: OneZoneTwoButtonsFragment.Factory::class.simpleName
                        ?: OneZoneTwoButtonsFragment.Factory::class.java.simpleName
                )
            } else if (screen is NavigationCommand.EligibilityNotice) {
                Style3ZonesNoButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                    context.supportFragmentManager,
                    Style3ZonesNoButtonsFragment.Factory::class.java.canonicalName
                        ?: Style3ZonesNoButtonsFragment.Factory::class.simpleName
                        ?: Style3ZonesNoButtonsFragment.Factory::class.java.simpleName
                )
            } else if (screen is NavigationCommand.EligibilityOffer) {
                Style3Zones1ButtonFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                    context.supportFragmentManager,
                    Style3Zones1ButtonFragment.Factory::class.java.canonicalName
                        ?: Style3Zones1ButtonFragment.Factory::class.simpleName
                        ?: Style3Zones1ButtonFragment.Factory::class.java.simpleName
                )
            } else if (screen is NavigationCommand.EligibilityUpsell) {
                Style3Zones2ButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                    context.supportFragmentManager,
                    Style3Zones2ButtonsFragment.Factory::class.java.canonicalName
                        ?: Style3Zones2ButtonsFragment.Factory::class.simpleName
                        ?: Style3Zones2ButtonsFragment.Factory::class.java.simpleName
                )
            }
        } else {
            val nextActivity = LoginActivity::class.java
            // LoginActivity reads the initial screen, onboarding and deep link extras.
            ViewUtils.openActivityWith(context, nextActivity) { intent -> intent.putExtras(Bundle().also(ActivityBundleInitializer(screen))) }
        }
    }

    /**
     * Draws main-area screens when context is MainActivity; otherwise it only starts MainActivity.
     * Because that first branch takes every other activity, each later cast of context to
     * MainActivity holds. Request types without a branch here, such as ConfirmAction, draw
     * nothing.
     */
    fun showMainScreen(screen: NavigationCommand, context: FragmentActivity) {
        if (context !is MainActivity) {
            // Only a DeepLinkProfile request is offered as the SCREEN extra. Every other request
            // waits on top of the stack for restoreCurrentScreen.
            val nextActivity = Intent(context, MainActivity::class.java)
            (screen as? NavigationCommand.DeepLinkProfile)?.notNull {
                nextActivity.putExtra("SCREEN", it)
            }
            context.startActivity(nextActivity)
        } else if (screen is NavigationCommand.DeepLinkProfile) {
            // The profile deep link lands on the scene screen with an empty entry point, faded in.
            // A deep link it carries is opened after that.
            ViewUtils.replaceFragmentAnimated(
                context,
                SceneFragment().apply {
                    arguments = bundleOf("ENTRY_POINT" to "")
                },
                R.id.main_frame_layout,
                SceneFragment.Companion::class.java.canonicalName
                    ?: SceneFragment.Companion::class.simpleName
                    ?: SceneFragment.Companion::class.java.simpleName,
                true,
                FragmentTransition.FADE
            )
            // A link the app was opened with opens its screen over home.
            screen.deepLink?.let { context.mainViewModel.openDeepLink(it) }
        } else if (screen is NavigationCommand.OpenLauncher) {
            ViewUtils.replaceFragmentAnimated(
                context,
                SceneFragment().apply {
                    arguments = bundleOf("ENTRY_POINT" to screen.entryPoint)
                },
                R.id.main_frame_layout,
                SceneFragment.Companion::class.java.canonicalName
                    ?: SceneFragment.Companion::class.simpleName
                    ?: SceneFragment.Companion::class.java.simpleName,
                true,
                FragmentTransition.FADE
            )
            // Only the seven entry points listed log a tracking screen. Any other value opens the
            // scene with no event.
            when (screen.entryPoint) {
                "Home_Series" -> {
                    // executeAsync runs on the activity's lifecycleScope, so its work is cancelled
                    // when that activity is destroyed.
                    sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_SERIES))
                }
                "Home_Peliculas" -> {
                    sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_CINE))
                }
                "Home_Futbol" -> {
                    sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_DEPORTES))
                }
                "HOME_DISNEY" -> {
                    sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_DISNEY))
                }
                "Home_ObvizaRakutenTV" -> {
                    sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_RAKUTEN))
                }
                "HOME_MAX" -> {
                    sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_MAX))
                }
                "HOME_SKY" -> {
                    sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_SKYSHOWTIME))
                }
            }
        } else if (screen is NavigationCommand.OpenContentInfo) {
            // The page is tracked before the fragment is placed, with the entry point as the page
            // name.
            eventsHandler.trackNavigation(EventType.PAGE, screen.entryPoint)
            ViewUtils.replaceFragment(
                context,
                SceneLandingFragment().apply {
                    // The request's title, subtitle, imageUrl and action go under the four
                    // FILTER_BY_* keys, in that order.
                    arguments = bundleOf(
                        "ENTRY_POINT" to screen.entryPoint,
                        "FILTER_BY_DAY" to screen.title,
                        "FILTER_BY_CHANNEL" to screen.subtitle,
                        "FILTER_BY_DAY_NAME" to screen.imageUrl,
                        "FILTER_BY_CHANNEL_NAME" to screen.action
                    )
                },
                R.id.main_frame_layout,
                "SceneLandingFragment",
                true
            )
            // Only this one entry point adds a landing event. All others record just the
            // trackNavigation call above.
            if (screen.entryPoint == "AMC_20003") {
                sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.LANDING_CANAL_HOLLYWOOD))
            }
        } else if (screen is NavigationCommand.PisBroadcastAction) {
            // Any content sheet already open under the sheet tag is dismissed first, so a new
            // sheet never sits over an old one. The as? cast gives null when no such dialog
            // exists, and dismiss is then skipped. A null entryPoint is passed on as an empty
            // string.
            val pisDialogFragment: DialogFragment? = (context as MainActivity).supportFragmentManager.findFragmentByTag(
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            ) as? DialogFragment
            pisDialogFragment?.dismiss()
            // The content sheet loads the broadcast's content by its entry point (title and
            // subtitle come from the content itself).
            PlayerDialogFragment.newInstance(
                screen.entryPoint.orEmpty(),
                null,
                null,
                screen.isLive,
                true,
                false,
                false
            ).show(
                context.supportFragmentManager,
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_SERIES))
        } else if (screen is NavigationCommand.OpenVps) {
            val pisDialogFragment: DialogFragment? = (context as MainActivity).supportFragmentManager.findFragmentByTag(
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            ) as? DialogFragment
            pisDialogFragment?.dismiss()
            // OpenVps passes its own recommendation type, event, home, deep link and rent-dialog
            // values. The fifth argument is false here, while OpenAsset passes isSeries and
            // PisBroadcastAction passes true.
            PlayerDialogFragment.newInstance(
                screen.entryPoint,
                screen.typeRecommendation,
                screen.eventYoubora,
                screen.isFromHome,
                false,
                screen.isDeeplink,
                screen.openRentDialog
            ).show(
                context.supportFragmentManager,
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            )

            // Unlike OpenContentInfo, the page is tracked after the sheet is shown.
            eventsHandler.trackNavigation(EventType.PAGE, screen.entryPoint)
        } else if (screen is NavigationCommand.OpenChannel) {
            // An open cast dialog under this tag is dismissed before a new one for channelId is
            // shown, the same replace rule the content sheets follow.
            val castDialogFragment: DialogFragment? = (context as MainActivity).supportFragmentManager.findFragmentByTag(
                CastFragment.Companion::class.java.canonicalName
                    ?: CastFragment.Companion::class.simpleName
                    ?: CastFragment.Companion::class.java.simpleName
            ) as? DialogFragment
            castDialogFragment?.dismiss()
            CastFragment().apply {
                arguments = bundleOf("cast_id" to screen.channelId)
            }.show(
                context.supportFragmentManager,
                CastFragment.Companion::class.java.canonicalName
                    ?: CastFragment.Companion::class.simpleName
                    ?: CastFragment.Companion::class.java.simpleName
            )
        } else if (screen is NavigationCommand.SetVisible) {
            // SearchFragment gets visible under download, and both cast keys are passed as null.
            ViewUtils.replaceFragmentAnimated(
                context,
                SearchFragment().apply {
                    arguments = bundleOf(
                        "download" to screen.visible,
                        "cast_name" to null,
                        "cast_id" to null
                    )
                },
                R.id.main_frame_layout,
                SearchFragment.Companion::class.java.canonicalName
                    ?: SearchFragment.Companion::class.simpleName
                    ?: SearchFragment.Companion::class.java.simpleName,
                true,
                FragmentTransition.FADE
            )
        } else if (screen is NavigationCommand.OpenSearchQuery) {
            ViewUtils.replaceFragment(
                context,
                ContentFragment().apply {
                    // The query reaches ContentFragment under ENTRY_POINT, the key OpenContent
                    // uses for its entry point.
                    arguments = bundleOf("ENTRY_POINT" to screen.query)
                },
                R.id.main_frame_layout,
                ContentFragment.Companion::class.java.canonicalName
                    ?: ContentFragment.Companion::class.simpleName
                    ?: ContentFragment.Companion::class.java.simpleName,
                true
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.MY_ORANGE_SCREEN))
        } else if (screen is NavigationCommand.ExitApp) {
            ViewUtils.replaceFragment(
                context,
                SubscriptionsFragment(),
                R.id.main_frame_layout,
                SubscriptionsFragment.Companion::class.java.canonicalName
                    ?: SubscriptionsFragment.Companion::class.simpleName
                    ?: SubscriptionsFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.ExitScreen) {
            ViewUtils.replaceFragment(
                context,
                SettingsFragment(),
                R.id.main_frame_layout,
                SettingsFragment.Companion::class.java.canonicalName
                    ?: SettingsFragment.Companion::class.simpleName
                    ?: SettingsFragment.Companion::class.java.simpleName,
                true
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SCREEN))
        } else if (screen is NavigationCommand.OpenLink) {
            // The settings item is built here. The link becomes its title, or an empty title when
            // link is null, and its description is a wording looked up by key through WasABI.
            val settingsItem = SettingsItemVO(
                icon = R.drawable.ic_more_content,
                id = "accessMoreContent",
                title = screen.link ?: "",
                description = WasABI.getWordingString("settings.moreContent.info")
            )
            ViewUtils.replaceFragment(
                context,
                SettingsDetailFragment().apply {
                    arguments = bundleOf("SETTINGS_ITEM" to settingsItem)
                },
                R.id.main_frame_layout,
                SettingsDetailFragment.Companion::class.java.canonicalName
                    ?: SettingsDetailFragment.Companion::class.simpleName
                    ?: SettingsDetailFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.OpenSection) {
            ViewUtils.replaceFragment(
                context,
                EpgFragment().apply {
                    arguments = bundleOf("CHANNEL_ID" to screen.entryPoint)
                },
                R.id.main_frame_layout,
                EpgFragment.Companion::class.java.canonicalName
                    ?: EpgFragment.Companion::class.simpleName
                    ?: EpgFragment.Companion::class.java.simpleName,
                true
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.HOME_EPG))
        } else if (screen is NavigationCommand.OpenNrs) {
            // This is the same NRS dialog as in navigate's PlayerActivity branch, with a support
            // tracking screen logged as well.
            NrsDialogFragment().apply {
                arguments = bundleOf(
                    "NRS_ID" to screen.nrsId,
                    "NRS_VO" to screen.nrs
                )
            }.show(
                (context as MainActivity).supportFragmentManager,
                NrsDialogFragment.Companion::class.java.canonicalName
                    ?: NrsDialogFragment.Companion::class.simpleName
                    ?: NrsDialogFragment.Companion::class.java.simpleName
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SUPPORT))
        } else if (screen is NavigationCommand.OpenAsset) {
            // A content by its id (MainActivity.playContent/openContentDetail/openSeriesDetail):
            // its sheet, which plays it as well; a series' sheet loads it as a series.
            PlayerDialogFragment.newInstance(screen.id, null, null, false, screen.isSeries, false, false).show(
                (context as MainActivity).supportFragmentManager,
                PlayerDialogFragment.Factory::class.java.canonicalName
            )
        } else if (screen is NavigationCommand.OpenPlayer) {
            // The player plays the content it is handed in its PLAYER_VO extra.
            ViewUtils.openActivityWith(context, PlayerActivity::class.java) { intent -> intent.putExtra("PLAYER_VO", screen.infoToPlayer) }
        } else if (screen is NavigationCommand.ResumePlayer) {
            // ResumePlayer re-enters PlayerActivity with the whole request under SCREEN.
            ViewUtils.openActivityWith(
                context,
                PlayerActivity::class.java
            ) { intent -> intent.putExtra("SCREEN", screen) }
        } else if (screen is NavigationCommand.OpenCurrent) {
            // The cast screen gets the whole request under SCREEN. restoreCurrentScreen skips this
            // type, so this branch is the only place in the file that starts ChromeCastActivity.
            ViewUtils.launchActivity(
                context,
                ChromeCastActivity::class.java
            ) { intent -> intent.putExtra("SCREEN", screen) }
        } else if (screen is NavigationCommand.OpenPis) {
            // OpenPis fills the sheet's arguments by key instead of using newInstance. The old
            // sheet under the same tag is dismissed first.
            val pisDialogFragment: DialogFragment? = (context as MainActivity).supportFragmentManager.findFragmentByTag(
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            ) as? DialogFragment
            pisDialogFragment?.dismiss()
            PlayerDialogFragment().apply {
                arguments = bundleOf(
                    "PIS_ID" to screen.pisId,
                    "CHANNEL_ID" to screen.channelId,
                    "BROADCASTS" to screen.broadcasts,
                    "IS_RECORDING" to screen.isRecording,
                    "RECORDING_ID" to screen.recordingId,
                    "IS_DEEPLINK" to screen.isDeeplink
                )
            }.show(
                context.supportFragmentManager,
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            )
        } else if (screen is NavigationCommand.OpenPisItem) {
            // OpenPisItem follows the same dismiss-then-show order but passes one item under
            // PIS_ITEM.
            val pisDialogFragment: DialogFragment? = (context as MainActivity).supportFragmentManager.findFragmentByTag(
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            ) as? DialogFragment
            pisDialogFragment?.dismiss()
            PlayerDialogFragment().apply {
                arguments = bundleOf("PIS_ITEM" to screen.pisItem)
            }.show(
                context.supportFragmentManager,
                PlayerDialogFragment.Factory::class.java.canonicalName
                    ?: PlayerDialogFragment.Factory::class.simpleName
                    ?: PlayerDialogFragment.Factory::class.java.simpleName
            )
        } else if (screen is NavigationCommand.OpenUrl) {
            WebInfoDialogFragment().apply {
                arguments = bundleOf("BASE_URL" to screen.url)
            }.show(
                (context as MainActivity).supportFragmentManager,
                WebInfoDialogFragment.Companion::class.java.canonicalName
                    ?: WebInfoDialogFragment.Companion::class.simpleName
                    ?: WebInfoDialogFragment.Companion::class.java.simpleName
            )
        } else if (screen is NavigationCommand.DismissDialog) {
            // Same PinFragment arguments as navigate's PlayerActivity branch.
            PinFragment().apply {
                arguments = bundleOf(
                    "live_options" to false,
                    "IS_RENTAL_MOVIE" to null
                )
            }.show(
                (context as MainActivity).supportFragmentManager,
                PinFragment.Companion::class.java.canonicalName
                    ?: PinFragment.Companion::class.simpleName
                    ?: PinFragment.Companion::class.java.simpleName
            )
        } else if (screen is NavigationCommand.SetEnabled) {
            // Same downloads list and no_internet flag as the no-connection host, here in the main
            // frame with a fade.
            ViewUtils.replaceFragmentAnimated(
                context,
                DownloadsFragment().apply {
                    arguments = bundleOf("no_internet" to screen.enabled)
                },
                R.id.main_frame_layout,
                DownloadsFragment.Companion::class.java.canonicalName
                    ?: DownloadsFragment.Companion::class.simpleName
                    ?: DownloadsFragment.Companion::class.java.simpleName,
                true,
                FragmentTransition.FADE
            )
        } else if (screen is NavigationCommand.OpenOther) {
            // TeamSelectionFragment is opened with TEAM_ID null.
            ViewUtils.replaceFragment(
                context,
                TeamSelectionFragment().apply {
                    arguments = bundleOf("TEAM_ID" to null)
                },
                R.id.main_frame_layout,
                TeamSelectionFragment.Companion::class.java.canonicalName
                    ?: TeamSelectionFragment.Companion::class.simpleName
                    ?: TeamSelectionFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.ApplyFilters) {
            // The request's filters go under FILTER.
            ViewUtils.replaceFragment(
                context,
                FiltersFragment().apply {
                    arguments = bundleOf("FILTER" to screen.filters)
                },
                R.id.main_frame_layout,
                FiltersFragment.Companion::class.java.canonicalName
                    ?: FiltersFragment.Companion::class.simpleName
                    ?: FiltersFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.OpenSetting) {
            (context as MainActivity).supportFragmentManager.showDialogOnce(
                ProfileEditionFragment.Companion::class.java.canonicalName
                    ?: ProfileEditionFragment.Companion::class.simpleName
                    ?: ProfileEditionFragment.Companion::class.java.simpleName,
                screen,
                false
            ) { ProfileEditionFragment() }
        } else if (screen is NavigationCommand.SelectProfile || screen is NavigationCommand.FlagState) {
            // FlagState is the content sheet's way to the profile choice (a content the profile
            // may not see); its isEnabled stands where SelectProfile has keepSession.
            (context as MainActivity).supportFragmentManager.showDialogOnce(
                ProfileSelectionFragment.Companion::class.java.canonicalName
                    ?: ProfileSelectionFragment.Companion::class.simpleName
                    ?: ProfileSelectionFragment.Companion::class.java.simpleName,
                screen,
                !((screen as? NavigationCommand.SelectProfile)?.keepSession ?: (screen as NavigationCommand.FlagState).isEnabled)
            ) { ProfileSelectionFragment() }
        } else if (screen is NavigationCommand.OpenEntryPoint || screen is NavigationCommand.OpenPreference) {
            // The share screen reads the shared content (OpenPreference's item) under SHARE_CONTENT.
            SocialShareFragment().apply {
                // OpenPreference shares its item and OpenEntryPoint shares its entryPoint. The
                // second cast holds because this branch admits only these two types.
                arguments = bundleOf("SHARE_CONTENT" to ((screen as? NavigationCommand.OpenPreference)?.item ?: (screen as NavigationCommand.OpenEntryPoint).entryPoint))
            }.show(
                (context as MainActivity).supportFragmentManager,
                SocialShareFragment.Companion::class.java.canonicalName
                    ?: SocialShareFragment.Companion::class.simpleName
                    ?: SocialShareFragment.Companion::class.java.simpleName
            )
        } else if (screen is NavigationCommand.EligibilityPurchase) {
            // In MainActivity, the Purchase, Dialog, Notice, Offer and Upsell variants log
            // SETTINGS_SUPPORT after their dialog shows. Rent logs nothing.
            OneZoneNoButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                (context as MainActivity).supportFragmentManager,
                OneZoneNoButtonsFragment.Factory::class.java.canonicalName
                    ?: OneZoneNoButtonsFragment.Factory::class.simpleName
                    ?: OneZoneNoButtonsFragment.Factory::class.java.simpleName
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SUPPORT))
        } else if (screen is NavigationCommand.EligibilityDialog) {
            EligibilityFragment.newInstance(screen.status, screen.style, screen.entryPoint, screen.title).show(
                (context as MainActivity).supportFragmentManager,
                EligibilityFragment.Companion::class.java.canonicalName
                    ?: EligibilityFragment.Companion::class.simpleName
                    ?: EligibilityFragment.Companion::class.java.simpleName
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SUPPORT))
        } else if (screen is NavigationCommand.EligibilityRent) {
            OneZoneTwoButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                (context as MainActivity).supportFragmentManager,
                OneZoneTwoButtonsFragment.Factory::class.java.canonicalName
                    ?: OneZoneTwoButtonsFragment.Factory::class.simpleName
                    ?: OneZoneTwoButtonsFragment.Factory::class.java.simpleName
            )
        } else if (screen is NavigationCommand.EligibilityNotice) {
            Style3ZonesNoButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                (context as MainActivity).supportFragmentManager,
                Style3ZonesNoButtonsFragment.Factory::class.java.canonicalName
                    ?: Style3ZonesNoButtonsFragment.Factory::class.simpleName
                    ?: Style3ZonesNoButtonsFragment.Factory::class.java.simpleName
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SUPPORT))
        } else if (screen is NavigationCommand.EligibilityOffer) {
            Style3Zones1ButtonFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                (context as MainActivity).supportFragmentManager,
                Style3Zones1ButtonFragment.Factory::class.java.canonicalName
                    ?: Style3Zones1ButtonFragment.Factory::class.simpleName
                    ?: Style3Zones1ButtonFragment.Factory::class.java.simpleName
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SUPPORT))
        } else if (screen is NavigationCommand.EligibilityUpsell) {
            Style3Zones2ButtonsFragment.create(screen.status, screen.style, screen.entryPoint, screen.title).show(
                (context as MainActivity).supportFragmentManager,
                Style3Zones2ButtonsFragment.Factory::class.java.canonicalName
                    ?: Style3Zones2ButtonsFragment.Factory::class.simpleName
                    ?: Style3Zones2ButtonsFragment.Factory::class.java.simpleName
            )
            sendLogEventAnalyticsUseCase.executeAsync(context.lifecycleScope, LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SUPPORT))
        } else if (screen is NavigationCommand.OpenContent) {
            // The !! throws NullPointerException when entryPoint is null, before any fragment is
            // placed.
            val entryPoint: String = screen.entryPoint!!
            ViewUtils.replaceFragment(
                context,
                ContentFragment().apply {
                    arguments = bundleOf("ENTRY_POINT" to entryPoint)
                },
                R.id.main_frame_layout,
                ContentFragment.Companion::class.java.canonicalName
                    ?: ContentFragment.Companion::class.simpleName
                    ?: ContentFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.OpenMyOrangeEntry) {
            // entryPoint goes under ENTRY_POINT, as it does for ContentFragment.
            ViewUtils.replaceFragment(
                context,
                MyOrangeEntryFragment().apply {
                    arguments = bundleOf("ENTRY_POINT" to screen.entryPoint)
                },
                R.id.main_frame_layout,
                MyOrangeEntryFragment.Companion::class.java.canonicalName
                    ?: MyOrangeEntryFragment.Companion::class.simpleName
                    ?: MyOrangeEntryFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.OpenElementsList) {
            // The list, row and grid views all read ELEMENTS_INFO. Only the row view also receives
            // selectedRow and recordParams.
            ViewUtils.replaceFragment(
                context,
                ElementsListFragment().apply {
                    arguments = bundleOf("ELEMENTS_INFO" to screen.elementsInfo)
                },
                R.id.main_frame_layout,
                ElementsListFragment.Companion::class.java.canonicalName
                    ?: ElementsListFragment.Companion::class.simpleName
                    ?: ElementsListFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.OpenElementsRow) {
            ViewUtils.replaceFragment(
                context,
                ElementsRowFragment().apply {
                    arguments = bundleOf(
                        "ELEMENTS_INFO" to screen.elementsInfo,
                        "SELECTED_ROW" to screen.selectedRow,
                        "RECORD_PARAMS" to screen.recordParams
                    )
                },
                R.id.main_frame_layout,
                ElementsRowFragment.Companion::class.java.canonicalName
                    ?: ElementsRowFragment.Companion::class.simpleName
                    ?: ElementsRowFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.OpenElementsDetail) {
            ViewUtils.replaceFragment(
                context,
                ElementsDetailFragment().apply {
                    arguments = bundleOf("ELEMENTS_INFO" to screen.elementsInfo)
                },
                R.id.main_frame_layout,
                ElementsDetailFragment.Companion::class.java.canonicalName
                    ?: ElementsDetailFragment.Companion::class.simpleName
                    ?: ElementsDetailFragment.Companion::class.java.simpleName,
                true
            )
        } else if (screen is NavigationCommand.OpenJwt) {
            // jwtValue is handed to the dialog under JWT_VALUE.
            JwtDialogFragment().apply {
                arguments = bundleOf("JWT_VALUE" to screen.jwtValue)
            }.show(
                (context as MainActivity).supportFragmentManager,
                JwtDialogFragment.Companion::class.java.canonicalName
                    ?: JwtDialogFragment.Companion::class.simpleName
                    ?: JwtDialogFragment.Companion::class.java.simpleName
            )
        } else if (screen is NavigationCommand.OpenSettingsItem) {
            // OpenSettingsItem carries its own SettingsItemVO, while OpenLink builds one.
            ViewUtils.replaceFragment(
                context,
                SettingsDetailFragment().apply {
                    arguments = bundleOf("SETTINGS_ITEM" to screen.settingsItem)
                },
                R.id.main_frame_layout,
                SettingsDetailFragment.Companion::class.java.canonicalName
                    ?: SettingsDetailFragment.Companion::class.simpleName
                    ?: SettingsDetailFragment.Companion::class.java.simpleName,
                true
            )
        }
    }

    /**
     * Builds a text of the stack from bottom to top, because Stack iterates in push order. Each
     * request adds " - " and its simple class name, plus the entry point in parentheses for
     * OpenLauncher and OpenVps. Example: [OpenLauncher("Home_Series"), OpenVps("x")] gives " -
     * OpenLauncher(Home_Series) - OpenVps(x)".
     */
    fun logBackStack() {
        var backstackLog: String = ""
        for (screenItem in backStack) {
            backstackLog += " - ${screenItem::class.java.simpleName}"
            backstackLog += when (screenItem) {
                is NavigationCommand.OpenLauncher -> "(${screenItem.entryPoint})"
                is NavigationCommand.OpenVps -> "(${screenItem.entryPoint})"
                else -> ""
            }
        }
    }

    /**
     * Opens a dialog under tag unless one is already there. With no fragment under tag, a new
     * instance is always shown and the request stays on the stack.
     */
    fun FragmentManager.showDialogOnce(tag: String, screen: NavigationCommand, keepExisting: Boolean, newInstance: () -> DialogFragment) {
        findFragmentByTag(tag)?.let {
            // An existing dialog means the request is a repeat, so it is taken off the stack.
            // Stack.remove drops the first, oldest entry equal to screen.
            backStack.remove(screen)
            // With keepExisting set, the open dialog stays and nothing new is shown. For
            // SelectProfile this happens when keepSession is false, and for FlagState when
            // isEnabled is false.
            if (keepExisting) {
                return
            }
            // The old dialog is removed synchronously, even after state is saved, so the old and
            // new dialogs never hold the tag at the same time.
            beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        // show commits the dialog fragment under the same tag, where the next findFragmentByTag
        // call will find it.
        newInstance().show(this, tag)
    }
}
