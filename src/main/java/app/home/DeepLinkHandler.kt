/*
 * Applies a deep-link lookup result to the main view model. On success it chooses a destination
 * from the link's action, and for presentation screens from its content type, and sets it as an
 * event on deepLinkNavigationLiveData. It then builds a map of campaign values, stores it in
 * svaHolder and sends the same map as a DEEPLINK_OPEN analytics event. On failure it sets an error
 * dialog on contentSource, with a full message only for NotAllowedError.
 */
package app.home

import app.deeplink.WamDeepLink
import app.action.ActionType
import analytics3.AnalyticsTracker
import analytics3.EventType
import errors.NotAllowedError
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.wasabi.WasABI
import java.util.Locale

// Shared callback: kind 0 handles a resolved deep link (the only kind built).
class DeepLinkHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    /**
     * Kind 0 expects first to be MainViewModel and second to be DeepLink. Wrong types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // If p1 is not a Result2, the cast throws before any view-model state changes.
                val result = p1 as app.result2.Result2<*>
                val viewModel = first as MainViewModel
                when (result) {
                    is app.result2.Result2.Success<*> -> {
                        val value: WamDeepLink = result.value as WamDeepLink
                        // The destination is set before second is cast to DeepLink, so a wrong
                        // second type throws only after navigation has already been set.
                        viewModel.deepLinkNavigationLiveData.value =
                            app.navigation.Event<navigation2.Destination>(
                                when (value.action) {
                                    // A channel link passes only its id, with an empty label and
                                    // null as the third argument.
                                    ActionType.PLAY_CHANNEL -> navigation2.Destination.LabeledDestination(
                                        value.id,
                                        "",
                                        null
                                    )

                                    // Series and episode links both map to NumberedDestination
                                    // with null; only IdentifiedType passes its own value as the
                                    // second argument.
                                    ActionType.PRESENTATION_SCREEN -> when (value.contentType) {
                                        is WamDeepLink.ContentType.MovieType -> navigation2.Destination.LoginDestination(
                                            value.id
                                        )

                                        is WamDeepLink.ContentType.SeriesType -> navigation2.Destination.NumberedDestination(
                                            value.id,
                                            null
                                        )

                                        is WamDeepLink.ContentType.IdentifiedType -> navigation2.Destination.NumberedDestination(
                                            value.id,
                                            value.contentType.value
                                        )
                                        is WamDeepLink.ContentType.EpisodeType -> navigation2.Destination.NumberedDestination(
                                            value.id,
                                            null
                                        )

                                        is WamDeepLink.ContentType.ProgramType -> navigation2.Destination.FavoritesDestination(
                                            value.id
                                        )
                                        is WamDeepLink.ContentType.LoginQrType -> navigation2.Destination.JwtDestination(
                                            value.id
                                        )

                                        is WamDeepLink.ContentType.UndefinedType -> navigation2.Destination.BackDestination()
                                    }

                                    ActionType.HOME_SCREEN -> navigation2.Destination.ShelfDestination(
                                        value.id
                                    )

                                    // Both settings actions share KeyDestination.
                                    ActionType.SETTINGS, ActionType.MORE_CONTENT_ACCESS_SETTINGS -> navigation2.Destination.KeyDestination(
                                        value.id
                                    )

                                    // The LOGIN_QR action and the LoginQrType content type both
                                    // lead to JwtDestination.
                                    ActionType.LOGIN_QR -> navigation2.Destination.JwtDestination(
                                        value.id
                                    )

                                    else -> navigation2.Destination.BackDestination()
                                }
                            )
                        val deepLink = second as DeepLink
                        // javaClass.name is the full binary name, with $ between nested classes,
                        // so a movie link gives "APP.DEEPLINK.WAMDEEPLINK$CONTENTTYPE$MOVIETYPE".
                        // Locale.ROOT keeps the upper-casing the same on every device locale.
                        val type =
                            value.contentType.javaClass.name.uppercase(Locale.ROOT)
                        // Missing fields fall back to fixed defaults: "undefined" for the campaign
                        // and content ids, "push" for the campaign type and "setv" for the source.
                        val values = mutableMapOf(
                            "campaignId" to (deepLink.campaignId ?: "undefined"),
                            "campaignType" to (deepLink.campaignType ?: "push"),
                            "contentId"    to (deepLink.vpsId ?: "undefined"),
                            "contentType"  to type,
                            "sourceId"     to (deepLink.sourceId ?: "setv"),
                            "customerId"   to WasABI.wamConfig.houseHoldId.toString()
                        )
                        // svaHolder and the tracker receive the same map instance.
                        viewModel.svaHolder.value = values
                        AnalyticsTracker.trackEvent(WasABI.eventsHandler, EventType.DEEPLINK_OPEN, values)
                    }
                    is app.result2.Result2.Failure<*> -> {
                        when (result.error) {
                            is NotAllowedError -> {
                                // The message joins two wording strings with a single space.
                                viewModel.contentSource.value = app.vo.ErrorVO(
                                    WasABI.getWordingString("deepLink.error.title"),
                                    WasABI.getWordingString("deepLink.error.message") + " " +
                                    WasABI.getWordingString("deepLink.error.link"),
                                    app.vo.DialogAction.ACCEPT
                                )
                            }
                            else -> {
                                // Any other error shows only a title, with an empty message.
                                viewModel.contentSource.value = app.vo.ErrorVO(
                                    WasABI.getWordingString("deepLink.error.available.title"),
                                    "",
                                    app.vo.DialogAction.ACCEPT
                                )
                            }
                        }
                    }
                }
                // Unit marks a handled result; the other branch returns null instead.
                return Unit
            }
            else -> {
                // The channel-list parse of RightTVGetChannelList.execute, which runs it in place:
                // nothing builds this handler with another kind.
                return null
            }
        }
    }
}
