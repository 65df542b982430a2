/*
 * Picks one of eight behaviors by the selector given at construction and applies it to the stored
 * target and the value passed to invoke. Six branches forward to an existing function and return
 * what it returns. Branch 4 publishes a preview to a HomeViewModel. The default branch starts a
 * profile opt-in use case and returns an updated selection state. A selector paired with a target
 * or argument of the wrong type fails at the first cast.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SwitchedSelectionLambda
import androidx.compose.foundation.text.selection.disposeSelection
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.updateBottomBarOffset
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.common.model.PreviewVO
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMPreviewInfo
import com.orange.es.wasabi.rtv.service.GetMember
import com.orange.es.wasabi.util.WasABIResponse
import app.channels.AppDcsParams
import app.channels.ContentType
import app.channels.ElementTemplateMapper
import common.ServiceEnvironment
import app.home.HomeViewModel
import java.lang.reflect.Constructor
import kotlinx.coroutines.internal.safeCtorWithCause
import kotlinx.serialization.json.JsonElement
import profiles.selection.ProfilesViewModel
import profile.pin.ProfileSelectionUiState
import app.playback.RequestSuccessChecker
import usecase.UseCase

/**
 * Runs one of several merged callbacks against [target], chosen by [selector].
 */
class SwitchedCallback(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Selectors 0 to 6 have dedicated branches; every other value reaches the else branch.
        when (this.selector) {
            6 -> {
                return GetMember.mapEntitlements(this.target as WasABIResponse<*>, p0 as JsonElement)
            }
            5 -> {
                return safeCtorWithCause(this.target as Constructor<*>, p0 as Throwable)
            }
            4 -> {
                val info = p0 as WAMPreviewInfo
                val viewModel = (this.target as HomeViewModel)
                // previewSource.value is cast to MutableLiveData of PreviewVO; assigning its value
                // below goes through LiveData.setValue, which must run on the main thread.
                val previews = viewModel.previewSource.value as MutableLiveData<PreviewVO>
                val template = info.template
                // The preview type comes from the template when one is present, and a null
                // template yields ContentType.UNDEFINED; loading is hidden only after the preview
                // has been set.
                previews.value = PreviewVO(
                    info.externalId,
                    if (template != null) ElementTemplateMapper.toElementType(template) else ContentType.UNDEFINED
                )
                viewModel.hideLoading()
                return Unit
            }
            3 -> {
                return DCS.loadServiceRecordingRules(this.target as DCS, p0 as String)
            }
            2 -> {
                val floatValue = p0 as Float
                // The Float input is forwarded with the stored scroll behavior, and the helper's
                // result is returned.
                return updateBottomBarOffset(this.target as BottomAppBarScrollBehavior, floatValue)
            }
            1 -> {
                return disposeSelection(this.target as SelectionManager, p0 as DisposableEffectScope)
            }
            0 -> {
                return TextFieldDecoratorModifierNode.onDragExited(this.target as TextFieldDecoratorModifierNode, p0 as DragAndDropEvent)
            }
            else -> {
                val state = p0 as ProfileSelectionUiState
                val viewModel = (this.target as ProfilesViewModel)
                // The use case receives params built from the current AppDcsParams and service
                // environment, and a SwitchedSelectionLambda with selector 6 on the same view
                // model as its callback.
                val params = RequestSuccessChecker.Params(AppDcsParams.params, ServiceEnvironment.current)
                val callback = SwitchedSelectionLambda(viewModel, 6)
                UseCase.execute(viewModel.optInProfileUseCase, null, null, params, callback, 3)
                // The returned state is derived from the input state immediately, without waiting
                // for the use case callback to run.
                return ProfileSelectionUiState.copyDefault(state, false, null, null, false, false, false, null, null, null, null, 2015)
            }
        }
    }
}
