/*
 * Routes one untyped result to one of six actions chosen by selector. These apply profiles to a
 * WAMConfig, forward a filter row to a scene fragment's player listener, replace a live fragment's
 * channel list, handle a household response on a program guide view model, merge fetched programs
 * into an EPG guide view model, or open an NRS screen from the main activity. Event wrappers are
 * unwrapped with content(), and null content makes those branches do nothing.
 */
package com.orange.es.wasabi.dcs

import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import com.orange.es.wasabi.ActionDispatcher
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.util.WasABIResponse
import app.dispatch.EpgListHandler
import app.dispatch.SceneFragment
import epg.guide.EpgGuideViewModel
import app.content.model.FilterRow
import app.navigation.AppDependencies
import navigation.Event
import app.navigation.NavigationCommand
import app.player.LiveFragment
import app.result2.Result2
import app.scene.ProgramGuideViewModel
import app.vo.ErrorVO

/**
 * Single-argument callback that runs one of several actions on [captured], chosen by [selector].
 */
class DcsResultDispatcher(
    @JvmField val captured: Any,
    @JvmField val selector: Int,
) : (Any?) -> Any? {

    @Suppress("ReturnCount", "UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        return when (selector) {
            0 -> DCS.applyProfiles(captured as WAMConfig, result as DMBasic.Profiles)
            1 -> {
                val found = result as FilterRow
                // When the player listener is missing, the filter row is dropped.
                val playerListener = (captured as SceneFragment).playerListener
                if (playerListener != null) {
                    playerListener.onChannelFilter(found)
                }
                Unit
            }
            2 -> {
                val channelsLiveFragment = (result as Event<*>).content() as List<Nothing>?
                if (channelsLiveFragment != null) {
                    val fragment = captured as LiveFragment
                    fragment.channels = channelsLiveFragment
                    fragment.updateChannelList()
                }
                Unit
            }
            3 -> {
                val rAMContentResolver = result as WasABIResponse<*>
                // An error response puts a new ErrorVO into the view model's error state and
                // returns Unit early.
                if (rAMContentResolver.hasError) {
                    (captured as ProgramGuideViewModel).errorState().value = ErrorVO()
                    return Unit
                }
                (rAMContentResolver.model as RMGetHousehold).household?.internalPrepaidBalance
                throw NullPointerException()
            }
            4 -> {
                val pickImageIntent = result as Result2<*>
                when (pickImageIntent) {
                    is Result2.Success -> {
                        // On success, one EpgListHandler built with selector 1 first transforms
                        // allChannels directly and is then wrapped in an ActionDispatcher with
                        // selector 3 for reduceState. A Failure result is ignored.
                        val programs = pickImageIntent.value as List<*>
                        val viewModel = captured as EpgGuideViewModel
                        val handler = EpgListHandler(1, viewModel, programs)
                        viewModel.allChannels = handler.invoke(viewModel.allChannels) as List<Nothing>
                        viewModel.reduceState(ActionDispatcher(handler, 3))
                    }
                    is Result2.Failure -> Unit
                }
                Unit
            }
            else -> {
                val event = result as Event<*>?
                if (event != null) {
                    // Only an event whose content is a non-null NrsVo navigates. The command
                    // carries that NrsVo with a null first argument and uses the activity's app
                    // dependencies.
                    val nrs = event.content() as NrsVo?
                    if (nrs != null) {
                        val activity: BaseActivity = captured as MainActivity
                        AppDependencies.Defaults.navigate(
                            activity.appDependencies,
                            NavigationCommand.OpenNrs(null, nrs),
                            activity,
                            false,
                            8,
                        )
                    }
                }
                Unit
            }
        }
    }
}
