/*
 * Routes a single untyped argument to one of six actions chosen by the integer selector given at
 * construction, casting both the captured receiver and the argument to the types that action
 * expects. Selector 0 forwards to DCS.applySearchSuggestionTimeoutDelay, 1 routes a NewVpsVo to an
 * error or EPG listener, 2 rebuilds a SceneUiState with titled rows, 3 writes a Boolean into a
 * Compose state, 4 dismisses a web info dialog, and any other value handles a main-activity event.
 * The casts are unchecked, so a captured object or argument of the wrong type for the selector
 * throws ClassCastException.
 */
package com.orange.es.wasabi.dcs

import android.content.DialogInterface
import androidx.compose.runtime.MutableState
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.model.WAMConfig
import navigation2.Destination
import app.dispatch.SceneFragment
import info.WebInfoDialogFragment
import app.navigation.ActionHandler
import navigation.Event
import app.scene.ProgramGuideViewModel
import app.scene.SceneUiState
import app.vps.NewVpsVo

/**
 * Single-argument callback that runs one of several actions on [captured], chosen by [selector].
 */
class DcsActionDispatcher(
    @JvmField val captured: Any,
    @JvmField val selector: Int,
) : (Any?) -> Any? {

    @Suppress("NestedBlockDepth", "UNCHECKED_CAST")
    override fun invoke(parameter: Any?): Any? {
        return when (selector) {
            0 -> DCS.applySearchSuggestionTimeoutDelay(captured as WAMConfig, parameter as Int)
            1 -> {
                val vps = parameter as NewVpsVo
                val fragment = captured as SceneFragment
                // OTT content is reported through the error listener's showMessage with externalId
                // and the first service, each replaced by an empty string when missing. Other
                // content opens as a tag destination through the EPG listener. A null listener
                // makes either path do nothing.
                if (vps.isOtt) {
                    val viewId = fragment.errorListener
                    if (viewId != null) {
                        val source = vps.externalId ?: ""
                        val str = vps.services?.firstOrNull() ?: ""
                        viewId.showMessage(source, str, vps.title)
                    }
                } else {
                    val page = fragment.epgListener
                    if (page != null) {
                        ActionHandler.ActionListenerDefaults.handleAction(
                            page,
                            Destination.TagDestination(vps.externalId ?: "", 0),
                            true,
                            null,
                            false,
                            26,
                        )
                    }
                }
                Unit
            }
            2 -> {
                val uiState = parameter as SceneUiState
                val rows = uiState.rows.toList()
                // The rows are copied to a list before titling, and the returned copy keeps every
                // other field of uiState.
                uiState.copy(
                    titledRows = (captured as ProgramGuideViewModel).updateItemTitles(rows),
                )
            }
            3 -> {
                val flag = parameter as Boolean
                (captured as MutableState<Boolean>).value = flag
                Unit
            }
            4 -> {
                val fragment = captured as WebInfoDialogFragment
                var keyword: DialogInterface? = fragment.dialog
                if (keyword != null) {
                    keyword.dismiss()
                }
                fragment.hostListener?.onHostDismiss()
                Unit
            }
            else -> {
                val event = parameter as Event<String?>
                val content = event.content()
                // Only non-null event content launches the third-party app. Page, title, section
                // and subsection are cleared after the call, so the launch still receives the
                // section values from before the reset.
                if (content != null) {
                    val viewId = captured as MainActivity
                    with(viewId) {
                        mainViewModel.openThirdPartyApp(
                            Destination.QueryDestination(eligibilityStatus?.identifier ?: "", 0),
                            currentSection,
                            currentSubsection,
                            true,
                        )
                        currentPage = null
                        currentTitle = null
                        currentSection = null
                        currentSubsection = null
                    }
                }
                Unit
            }
        }
    }
}
