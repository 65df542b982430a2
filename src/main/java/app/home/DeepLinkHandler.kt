package app.home

import app.deeplink.WamDeepLink
import analytics3.AnalyticsTracker
import analytics3.EventType
import app.error.ErrorCause
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.service.RightTVGetChannelList
import com.orange.es.wasabi.util.WasABIResponse
import java.util.Locale

// Shared callback: kind 0 handles a resolved deep link, any other kind parses a channel list response.
class DeepLinkHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    /**
     * Kind 0 expects first to be MainViewModel and second to be DeepLink; other kinds expect first
     * as WasABIResponse, second as RightTVGetChannelList and p1 as String. Wrong types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as app.result2.Result2
                val viewModel = first as MainViewModel
                when (result) {
                    is app.result2.Result2.Success -> {
                        val value: WamDeepLink = result.value as WamDeepLink
                        // The destination is posted before analytics, so navigation happens even
                        // if building the analytics map fails.
                        viewModel.deepLinkNavigationLiveData.value =
                            app.navigation.Event<navigation2.Destination>(
                                when (value.action) {
                                    // A recent-action link opens a labeled destination with an
                                    // empty label and no extra value.
                                    app.deeplink.WamDeepLink.Action.RecentAction -> navigation2.Destination.LabeledDestination(
                                        value.id,
                                        "",
                                        null
                                    )

                                    // Series and episode content both map to a numbered
                                    // destination with no number; only Season passes its value.
                                    app.deeplink.WamDeepLink.Action.ContentAction -> when (value.contentType) {
                                        is app.deeplink.WamDeepLink.ContentType.MovieType -> navigation2.Destination.LoginDestination(
                                            value.id
                                        )

                                        is app.deeplink.WamDeepLink.ContentType.SeriesType -> navigation2.Destination.NumberedDestination(
                                            value.id,
                                            null
                                        )

                                        is app.deeplink.WamDeepLink.ContentType.Season -> navigation2.Destination.NumberedDestination(
                                            value.id,
                                            value.contentType.value
                                        )
                                        is app.deeplink.WamDeepLink.ContentType.EpisodeType -> navigation2.Destination.NumberedDestination(
                                            value.id,
                                            null
                                        )

                                        is app.deeplink.WamDeepLink.ContentType.ProgramType -> navigation2.Destination.FavoritesDestination(
                                            value.id
                                        )
                                        is app.deeplink.WamDeepLink.ContentType.LoginQrType -> navigation2.Destination.JwtDestination(
                                            value.id
                                        )

                                        is app.deeplink.WamDeepLink.ContentType.UndefinedType -> navigation2.Destination.BackDestination()
                                    }

                                    // Home, settings and login actions carry the id straight into
                                    // their destination.
                                    app.deeplink.WamDeepLink.Action.HomeAction -> navigation2.Destination.ShelfDestination(
                                        value.id
                                    )

                                    app.deeplink.WamDeepLink.Action.SettingsAction -> navigation2.Destination.KeyDestination(
                                        value.id
                                    )

                                    // Login action and login QR content lead to the same JWT
                                    // destination.
                                    app.deeplink.WamDeepLink.Action.LoginAction -> navigation2.Destination.JwtDestination(
                                        value.id
                                    )

                                    else -> navigation2.Destination.BackDestination()
                                }
                            )
                        // Cast runs only on success, so a failed lookup never needs a DeepLink.
                        val deepLink = second as DeepLink
                        // The content type label is the runtime class name in upper case under
                        // Locale.ROOT, so the result does not depend on the device locale.
                        val type =
                            value.contentType.javaClass.name.uppercase(Locale.ROOT)
                        // Missing fields fall back to fixed strings: "undefined" for campaign and
                        // content id, "push" for campaign type, "setv" for source.
                        val values = mutableMapOf(
                            "campaignId" to (deepLink.campaignId ?: "undefined"),
                            "campaignType" to (deepLink.campaignType ?: "push"),
                            "contentId"    to (deepLink.vpsId ?: "undefined"),
                            "contentType"  to type,
                            "sourceId"     to (deepLink.sourceId ?: "setv"),
                            "customerId"   to WasABI.wamConfig.houseHoldId.toString()
                        )
                        // The same map is stored on the view model and sent as the deep-link-open
                        // analytics event.
                        viewModel.svaHolder.value = values
                        AnalyticsTracker.trackEvent(WasABI.eventsHandler, EventType.DEEPLINK_OPEN, values)
                    }
                    is app.result2.Result2.Failure -> {
                        when (result.error) {
                            is ErrorCause -> {
                                // An ErrorCause failure shows the error title, then the message
                                // and link wordings joined by a space.
                                viewModel.contentSource.value = app.vo.ErrorVO(
                                    WasABI.getWordingString("deepLink.error.title"),
                                    WasABI.getWordingString("deepLink.error.message") + " " +
                                    WasABI.getWordingString("deepLink.error.link"),
                                    app.vo.DialogAction.ACCEPT
                                )
                            }
                            else -> {
                                // Any other failure shows only the availability title with an
                                // empty message.
                                viewModel.contentSource.value = app.vo.ErrorVO(
                                    WasABI.getWordingString("deepLink.error.available.title"),
                                    "",
                                    app.vo.DialogAction.ACCEPT
                                )
                            }
                        }
                    }
                }
                // Kind 0 returns Unit; only the parsing branch returns a value.
                return Unit
            }
            else -> {
                return RightTVGetChannelList.parseChannelList(
                    first as WasABIResponse,
                    second as RightTVGetChannelList,
                    p1 as String
                )
            }
        }
    }
}
