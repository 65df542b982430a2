/*
 * Routes a navigation Destination to the matching work on a SceneFragment. Some cases call its
 * view model directly, some start asynchronous use cases in the view model scope whose success
 * callbacks load further data, and the rest go to the fragment's epgListener. After routing, a
 * fixed set of destination types also reports a click through trackClick. The ad code comes from
 * extras, and the item id and name are chosen per type. All of this runs inside with(fragment), so
 * unqualified members such as viewModel, activity and epgListener resolve on the fragment.
 */
package app.dispatch

import androidx.compose.animation.core.i0_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import async.launchAsyncResult
import callbacks.MovieLoader
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import concurrent.executeDefault
import app.content.details.GetMovieInfoUseCase
import details.GetSeriesEpisodesUseCase
import app.content.model.ActionItem
import app.content.model.SlideshowVO
import app.navigation.ActionHandler
import app.navigation.ViewUtils
import app.result2.Result2
import navigation2.Destination
import navigation2.Destination.AccountDestination.LoginDestination
import navigation2.Destination.CategoryDestination
import navigation2.Destination.ChannelDestination
import navigation2.Destination.ChannelNumberDestination
import navigation2.Destination.ChannelsDestination
import navigation2.Destination.ContentDestination
import navigation2.Destination.DetailDestination
import navigation2.Destination.FavoritesDestination
import navigation2.Destination.FilterDestination
import navigation2.Destination.HomeDestination
import navigation2.Destination.InfoDestination
import navigation2.Destination.LabeledDestination
import navigation2.Destination.NumberedDestination
import navigation2.Destination.OptionsDestination
import navigation2.Destination.PairDestination
import navigation2.Destination.ProgramDestination
import navigation2.Destination.ProgramInfoDestination
import navigation2.Destination.ScoreDestination
import navigation2.Destination.SectionDestination
import navigation2.Destination.TagDestination
import navigation2.Destination.TimedChannelDestination
import navigation2.Destination.TimedDestination
import navigation2.Destination.TitledDestination
import navigation2.Destination.ToggleDestination
import navigation2.Destination.WishListDestination
import app.playback.ChannelDataFetcher
import app.playback.GetExtendedProgramUseCase
import app.selection.CatchupLoader
import app.selection.ProgramLoader
import state.ViewState

/**
 * Keeps the fragment it serves, because every dispatch reads and writes that fragment's state.
 */
class ActionDispatcher(val fragment: SceneFragment)
    : ActionHandler {

    /**
     * Dispatches one destination. The applyNext and reset arguments are not read here, and every
     * forwarded epgListener call passes applyNext true, extras null and reset false whatever
     * arrived.
     */
    override fun handleAction(
        destination: Destination,
        applyNext: Boolean,
        extras: ActionItem?,
        reset: Boolean
    ) {
        // With the fragment as receiver, names like viewModel, tracker, programId and
        // fromSlideshow refer to fragment members.
        with(fragment) {
            when (destination) {
                is ToggleDestination ->
                    viewModel.toggle(destination.id, destination.enabled)

                is SectionDestination -> {
                    // This is a safe cast, so when the host activity is not a MainActivity the
                    // sheet view passed to setComposeContent is null.
                    val activity = activity as? MainActivity
                    ViewUtils.setComposeContent(
                        activity?.bottomSheetView,
                        composableLambdaInstance(1047292236, true, SectionSheetContent(fragment))
                    )
                }

                is ProgramDestination ->
                    if (destination.notified)
                        // Both branches fetch channel data for destination.channelId. The notified
                        // flag only picks the success handler: ProgramLoader when notified,
                        // otherwise CatchupLoader, which also receives endTime.
                        viewModel.getChannelDataUseCase.launchAsyncResult(
                            fragment.viewModel.viewModelScope, params = ChannelDataFetcher.Params(
                                destination.channelId
                            ), invokeSuccess = ProgramLoader(
                                destination.id,
                                destination.description,
                                destination.channelId,
                                destination.startTime,
                                destination.title2, viewModel
                            )
                        )
                    else
                        viewModel.getChannelDataUseCase.launchAsyncResult(
                            viewModel.viewModelScope, params = ChannelDataFetcher.Params(
                                destination.channelId
                            ), invokeSuccess = CatchupLoader(
                                destination.id,
                                destination.description,
                                destination.channelId,
                                destination.startTime,
                                destination.title2, viewModel, destination.endTime
                            )
                        )

                is TimedChannelDestination -> {
                    // Loads the extended programme by id and channel. Only a Result2.Success
                    // updates alertLazy, so other results leave the alert unchanged.
                    viewModel.extendedProgramUseCase.executeDefault(
                        viewModel.viewModelScope, GetExtendedProgramUseCase.ExtendedProgramParams(
                            id = destination.id, channelId = destination.channelId
                        ),
                        // The programme found is stored as the alert, tagged with the channel id as its scene id.
                        invoke = { result -> if (result is Result2.Success) viewModel.alertLazy.value.value = result.value?.copy(sceneId = destination.channelId) }
                    )

                    // Each dispatch of this destination replaces the observer registered by an
                    // earlier one; it stays bound to the view lifecycle.
                    fragment.viewModel.alertLiveData.removeObservers(fragment.viewLifecycleOwner)
                    // Each alert emitted while the view is alive is handed to a
                    // ProgramClickHandler built for this destination.
                    fragment.viewModel.alertLiveData.observe(
                        fragment.viewLifecycleOwner,
                        SceneFragment.LiveDataObserver(
                            ProgramClickHandler(
                                fragment,
                                destination
                            )
                        )
                    )
                }

                is PairDestination ->
                    viewModel.choose(destination.id, destination.rowId)

                is OptionsDestination ->
                    viewModel.resetAndLoad(
                        destination.firstOption, destination.secondOption,
                        destination.thirdOption, destination.fourthOption
                    )

                is ChannelsDestination, is HomeDestination -> {
                    // Channels and home destinations are not handled here. They go straight to
                    // epgListener, and nothing happens when it is null.
                    epgListener?.handleAction(
                        destination,
                        applyNext = true,
                        extras = null,
                        reset = false
                    )
                }

                is FilterDestination -> {
                    // Copies the current filters into the passed destination object.
                    // filterSelection supplies channelOrYear and sortOrder, and secondaryFilter
                    // supplies genre and rating. A null pair sets both of its fields to null.
                    with(destination) {
                        channelOrYear = viewModel.filterSelection?.first
                        genre = viewModel.secondaryFilter?.first
                        sortOrder = viewModel.filterSelection?.second
                        rating = viewModel.secondaryFilter?.second
                    }

                    // The destination is forwarded only after its fields are set, so the listener
                    // sees the view model's current filters.
                    epgListener?.handleAction(destination, true, null, false)
                }

                is TagDestination ->
                    (extras as? SlideshowVO)?.also { slideshowItem ->

                        when (slideshowItem.type) {
                            "series" -> {
                                // A TagDestination acts only when extras is a SlideshowVO whose
                                // type is "series", "movie" or "program"; anything else does
                                // nothing. A series slide requests episodes per season for the
                                // slide's action id.
                                viewModel.seriesEpisodesPerSeasonUseCase.executeDefault(
                                    viewModel.viewModelScope, GetSeriesEpisodesUseCase.Params(
                                        slideshowItem.action.action.id,
                                        WasABI.dcsInstance.modelExternalId
                                    ),
                                    invoke = i0_2(viewModel, 3)
                                )
                            }

                            "movie" ->
                                viewModel.movieInfoUseCase.executeDefault(
                                    viewModel.viewModelScope,
                                    GetMovieInfoUseCase.Params(
                                        slideshowItem.action.action.id,
                                        WasABI.dcsInstance.modelExternalId
                                    ),
                                    invoke = MovieLoader(2, viewModel, slideshowItem.action.action.id)
                                )

                            "program" -> {
                                // A program slide is rewrapped as a new TagDestination carrying
                                // only the action id, and the original extras are not passed on.
                                epgListener?.handleAction(
                                    TagDestination(
                                        slideshowItem.action.action.id
                                    ), true, null, false
                                )
                            }
                        }
                    }

                else -> {
                    // Any other destination sets fromSlideshow to true when it came with
                    // SlideshowVO extras. This branch never sets it back to false.
                    if (extras is SlideshowVO) {
                        fromSlideshow = true
                    }
                    // When a tracker exists, the screen is reported under the fragment's
                    // programId, with an empty string and two nulls as the remaining arguments.
                    tracker?.let { screenTracker ->
                        val screenName = programId
                        viewModel.viewStateLiveData.value?.let { event -> event.content as ViewState? }
                        screenTracker.trackScreen(screenName, "", null, null)
                    }
                    epgListener?.handleAction(
                        destination,
                        applyNext = true,
                        extras = null,
                        reset = false
                    )
                }
            }


            // This check runs after the routing above, whichever branch ran. Only these ten
            // destination types produce a click report.
            if (destination is TitledDestination
                || destination is LabeledDestination
                || destination is InfoDestination
                || destination is DetailDestination
                || destination is CategoryDestination
                || destination is ChannelDestination
                || destination is ProgramInfoDestination
                || destination is TimedDestination
                || destination is ChannelNumberDestination
                || destination is ContentDestination

            ) {
                // The ad code is the name of extras, or an empty string when either extras or its
                // name is null.
                val adCode = extras?.name ?: ""

                // Branches are tried in order, so a destination matching several types takes the
                // first. ChannelNumberDestination gives its channelId and LabeledDestination its
                // id. The listed types that reach the fallback give "undefined".
                val itemId = when (destination) {
                    is ScoreDestination -> { destination.id }
                    is WishListDestination, is LoginDestination,
                    is NumberedDestination, is InfoDestination,
                    is DetailDestination, is TitledDestination,
                    is CategoryDestination, is TimedDestination -> { "undefined" }

                    is FavoritesDestination -> {
                        "undefined"
                    }
                    is ChannelNumberDestination -> {
                        destination.channelId
                    }

                    is LabeledDestination -> {
                        destination.id
                    }
                    else -> { "undefined" }
                }

                // Most listed types report their id as the name. LabeledDestination reports its
                // label, and ChannelDestination, ContentDestination and ProgramInfoDestination
                // fall to "undefined" unless they match an earlier type. For example, a
                // LabeledDestination with id "x" and a null label reports item id "x" and item
                // name "".
                val itemName = when (destination) {
                    is ScoreDestination -> { destination.id }
                    is WishListDestination, is LoginDestination,
                    is NumberedDestination, is InfoDestination,
                    is DetailDestination, is TitledDestination,
                    is CategoryDestination, is TimedDestination -> { destination.id }
                    is FavoritesDestination -> {
                        destination.id
                    }
                    is ChannelNumberDestination -> {
                        destination.id
                    }
                    is LabeledDestination -> {
                        destination.label ?: ""
                    }
                    else -> { "undefined" }
                }
                // Sends the three derived values in the order ad code, item id, item name.
                trackClick(adCode, itemId, itemName)
            }
        }
    }
}
