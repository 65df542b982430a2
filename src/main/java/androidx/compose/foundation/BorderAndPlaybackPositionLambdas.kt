/*
 * Runs one of four bodies, picked by the index fixed at construction, each using the two captured
 * values b and c. Index 0 passes a ContentDrawScope with the captured outline and brush to
 * BorderModifierNode.e. Index 1 passes the captured state and navigator to NavHostKt.r. Index 2
 * saves a VOD playback position after a content-detail result, and any higher index stores
 * navigation content and player info on the main activity. Captured values are cast only inside
 * invoke, so an index paired with values of the wrong type fails there with ClassCastException.
 */
package androidx.compose.foundation

import android.content.Intent
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import content.ContentDetail
import app.channels.ContentType
import app.player.viewmodel.PlayerViewModel
import position.SavePositionUseCase
import result.Resource
import usecase.UseCaseRunner
import java.util.concurrent.TimeUnit

/**
 * Merged lambda bodies taking two captured values; [a] selects the body.
 */
class BorderAndPlaybackPositionLambdas(index: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {
    /**
     * Branch selector; it never changes, so an instance always runs the same body.
     */
    @JvmField val a: Int = index
    @JvmField val b: Any? = first
    @JvmField val c: Any? = second

    /**
     * Each branch casts arg to its own expected type, so the caller must pass the argument type
     * that matches the index.
     */
    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                val scope = arg as ContentDrawScope
                return BorderModifierNode.e(b as Outline.Generic, c as Brush, scope)
            }
            1 -> {
                val navigator = c as ComposeNavigator
                val scope = arg as DisposableEffectScope
                return NavHostKt.r(b as State<*>, navigator, scope)
            }
            2 -> {
                val resource = arg as Resource<*>
                if (resource is Resource.Success<*>) {
                    // The save runs only for a Success whose id is non-empty and not
                    // "UNDEFINED_ID"; an id of "" or "UNDEFINED_ID" skips the save but still takes
                    // the Success path.
                    val contentId = (resource.value as ContentDetail).info.id
                    if (contentId.length > 0 && contentId != "UNDEFINED_ID") {
                        val viewModel = b as PlayerViewModel
                        val viewModelScope = viewModel.viewModelScope
                        // The position is converted from milliseconds to whole seconds with
                        // truncation, so 90500 ms is saved as 90 s, and the content type is always
                        // VOD.
                        val params = SavePositionUseCase.Params(
                            contentId, ContentType.VOD,
                            TimeUnit.MILLISECONDS.toSeconds((c as InfoToPlayerVO).positionMillis)
                        )
                        // 10 is the default-argument mask of the launch call
                        UseCaseRunner.launch(viewModel.savePositionUseCase, viewModelScope, params, null, 10)
                    }
                    Resource.Success(Unit)
                } else {
                    // Any Resource that is neither Success nor Failure throws
                    // NoWhenBranchMatchedException.
                    if (resource !is Resource.Failure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    Resource.Failure(resource.error, resource.details)
                }
                // Both the success and the failure path end by returning Unit.
                return Unit
            }
            else -> {
                // Any index of 3 or more lands here; the navigation content is stored first,
                // independent of the intent.
                val navigationContent = arg as NavigationContentVO
                val activity = b as MainActivity
                activity.navigationContent = navigationContent
                val intent = c as Intent?
                activity.infoToPlayer = if (intent != null) intent.getParcelableExtra<InfoToPlayerVO>("PLAYER_VO") else null
                return Unit
            }
        }
    }
}
