/*
 * Builds shareable links for titled-row destinations, hands them to the UI through LiveData, and
 * records share analytics events. The companion builds an https URL whose path and query depend on
 * the destination subtype. It adds campaign parameters from the mutable content config when that
 * is set, then passes the URL with a typed WamDeepLink to the short-link use case and returns a
 * Deferred. getTcs stores the freshly loaded configuration in content before building, while share
 * (through ShareUrlLambda) and shareContent build from whatever content holds at that moment.
 */
package app.callbacks

import android.net.Uri
import analytics3.EventType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GlobalConfig
import app.async.UseCase
import app.deeplink.WamDeepLink
import app.mapping.ContentMapper
import app.navigation.Event
import app.result2.Result2
import app.channels.WamUserConfigHolder
import app.ui.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import deeplink.CreateShortDeepLink
import app.action.ActionType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation2.Destination
import tcs.usecases.GetTcsForProfileUseCase

class ShareDeepLinkViewModel(
    private val getTCSUseCase: GetTcsForProfileUseCase,
    private val createShortDeepLinksUseCase: CreateShortDeepLink
    ) : BaseViewModel() {

    /**
     * Written by getTcs, which sets it to null when the load fails, and read by
     * buildShareDeepLink; while it is null, no idCamp, campSrc or soId parameters are added.
     */
    var content: GlobalConfig? = null

    companion object {
        /**
         * Returns null without calling the use case when destination is null or not one of the
         * four handled subtypes; otherwise returns a Deferred that resolves to the short link.
         */
        fun buildShareDeepLink(viewModel: ShareDeepLinkViewModel, destination: Destination.TitledRowDestination?): Deferred<String?>? {
            // The subtype picks the content type carried by the deep link; RankedDestination
            // passes its rank into IdentifiedType.
            val deepLink = when (destination) {
                is Destination.TitledRowDestination.PlainTitledDestination -> WamDeepLink(destination.id, ActionType.UNDEFINED, WamDeepLink.ContentType.MovieType)
                is Destination.TitledRowDestination.ImageTitledDestination -> WamDeepLink(destination.id, ActionType.UNDEFINED, WamDeepLink.ContentType.ProgramType)
                is Destination.TitledRowDestination.CountedDestination -> WamDeepLink(destination.id, ActionType.UNDEFINED, WamDeepLink.ContentType.EpisodeType)
                is Destination.TitledRowDestination.RankedDestination -> WamDeepLink(destination.id, ActionType.UNDEFINED, WamDeepLink.ContentType.IdentifiedType(destination.rank))
                else -> return null
            }
            val scope = viewModel.viewModelScope
            // Uri.Builder always writes the query after the path, so adding campaign parameters
            // before the path is set still gives a well-formed URL.
            val uri = Uri.Builder().scheme("https").authority("content.example")
            //Append source context params
            viewModel.content?.socialShare?.let { socialShare ->
                socialShare.campaignId?.notNull { param -> uri.appendQueryParameter("idCamp", param)}
                socialShare.campaignType?.notNull { param -> uri.appendQueryParameter("campSrc", param)}
                // soId is added whenever the socialShare block exists, even when both campaign
                // fields are null.
                uri.appendQueryParameter("soId", WasABI.wamConfig.houseHoldId.toString())
            }
            // Example: a PlainTitledDestination with id 42 and no socialShare gets the path
            // vps/dyn/42 and no query, and a RankedDestination with rank 3 also gets ssn=3;
            // ImageTitledDestination instead uses encodedPath, which sets the whole path to epg
            // and puts the ids in the query.
            when (destination) {
                is Destination.TitledRowDestination.PlainTitledDestination -> uri.appendEncodedPath("vps")
                    .appendEncodedPath("dyn")
                    .appendEncodedPath(destination.id)
                is Destination.TitledRowDestination.ImageTitledDestination -> uri.encodedPath("epg")
                    .appendQueryParameter("sPrgExtId", destination.id)
                    .appendQueryParameter("extChId", destination.channelId)
                is Destination.TitledRowDestination.CountedDestination -> uri.appendEncodedPath("vps")
                    .appendEncodedPath("dyn")
                    .appendEncodedPath(destination.id)
                    .appendQueryParameter("ssn", destination.width.toString())
                    .appendQueryParameter("sen", destination.height.toString())
                is Destination.TitledRowDestination.RankedDestination -> uri.appendEncodedPath("vps")
                    .appendEncodedPath("dyn")
                    .appendEncodedPath(destination.id)
                    .appendQueryParameter("ssn", destination.rank.toString())
                else -> {}
            }
            val longUrl = uri.build().toString()
            val params = CreateShortDeepLink.Params(longUrl, deepLink)
            // The mapping lambda turns a Result2.Success into its value and any other result into
            // null, so callers await null when shortening fails.
            return UseCase.executeAsync(viewModel.createShortDeepLinksUseCase,scope, params, { (it as? Result2.Success)?.value })
        }

        /**
         * A null or unhandled destination is still tracked, with contentId and contentType both
         * reported as undefined.
         */
        fun trackShareEvent(destination: Destination.TitledRowDestination?, channel: String?) {
            val contentType = when (destination) {
                is Destination.TitledRowDestination.PlainTitledDestination  -> "movie"
                is Destination.TitledRowDestination.ImageTitledDestination -> "program"
                is Destination.TitledRowDestination.CountedDestination     -> "episode"
                is Destination.TitledRowDestination.RankedDestination      -> "serie"
                else -> "undefined"
            }

            WasABI.eventsHandler.trackEvent(EventType.SHARE_DEEP_LINK, mutableMapOf(
                "contentId" to (destination?.id ?: "undefined"),
                "contentType" to contentType,
                "sourceId" to "deeplink",
                "customerId" to WasABI.wamConfig.houseHoldId.toString(),
                "channel" to (channel ?: "undefined")
            ))
        }

    }

    private val shareUrlLazy = lazy { MutableLiveData<String>() }
    val shareUrlLiveData = shareUrlLazy.value

    private val deepLinkLazy = lazy { MutableLiveData<Event<String?>>() }
    val deepLinkLiveData = deepLinkLazy.value

    private val shareEventLazy = lazy { MutableLiveData<Event<Pair<String?, String?>>>() }
    val shareEventLiveData = shareEventLazy.value

    /**
     * Loads the TCS configuration (its social-share campaign goes into the link), then posts the
     * link of the shared content to shareUrlLiveData; an empty string when none could be built.
     */
    fun getTcs(destination: Destination.TitledRowDestination?) {
        val params = GetTcsForProfileUseCase.Params(WamUserConfigHolder.createUserDetails(), false)
        // content is assigned before the launch below, so the link is built with the campaign data
        // from this load.
        getTCSUseCase.execute(viewModelScope, params) { result ->
            content = (result as? Result2.Success)?.value?.let { ContentMapper.toContent(it, null) }
            // viewModelScope runs on the main dispatcher, so value can be set directly here
            // instead of posted.
            viewModelScope.launch { shareUrlLiveData.value = buildShareDeepLink(this@ShareDeepLinkViewModel, destination)?.await().orEmpty() }
        }
    }

    /** Builds the content's link and posts it to deepLinkLiveData. */
    suspend fun share(destination: Destination.TitledRowDestination?) {
        destination?.let { ShareUrlLambda(this, it).invoke() }
    }

    fun trackShareEvent(destination: Destination.TitledRowDestination?, channel: String?) =
        ShareDeepLinkViewModel.trackShareEvent(destination, channel)

    fun shareContent(destination: Destination.TitledRowDestination?, channel: String?) {
        // Runs on Dispatchers.IO, hence postValue; the channel is sent even when the link is null,
        // so observers always get the chosen channel.
        viewModelScope.launch(Dispatchers.IO) {
            shareEventLiveData.postValue(Event(Pair(buildShareDeepLink(this@ShareDeepLinkViewModel, destination)?.await(), channel)))
        }
    }

}
