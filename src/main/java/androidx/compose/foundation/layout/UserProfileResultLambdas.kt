/*
 * Bundles several one-argument callbacks behind one Function1: the selector given at construction
 * chooses the branch, and target and p1 are cast to the types that branch expects. Branches 2 and
 * 3 map a UserProfile result through ContentMapper.toContent into DownloadManager.syncHelper or
 * CastViewModel.castConfig. Branch 4 shows the first button of a NoConnexionFragment, and any
 * selector above 4 launches ProfileCheckLambda in the ContentDetailViewModel's scope. A selector
 * that does not fit target's type fails only at invoke, with a ClassCastException.
 */
package androidx.compose.foundation.layout

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope
import cast.CastViewModel
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.contentdetail.viewmodel.ContentDetailViewModel.ProfileCheckLambda
import app.databinding.DualButtonBinding
import app.download.DownloadManager
import app.dto.UserProfile
import kotlinx.coroutines.launch
import app.mapping.ContentMapper
import app.navigation.Event
import app.navigation.ViewUtils
import noconnection.NoConnexionClickListener
import app.noconnection.NoConnexionFragment
import result.OperationResult

class UserProfileResultLambdas(
    val target: Any,
    val selector: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> offsetInspectorDp(target as Function1<Any, Any>, p1 as InspectorInfo)
        1 -> BottomSheetDefaults.dragHandleSemantics(target as String, p1 as SemanticsPropertyReceiver)
        2 -> {
            val result = p1 as OperationResult
            // A Success with a null value sets syncHelper to null, while a Failure leaves its
            // previous value untouched.
            if (result is OperationResult.Success) {
                (target as DownloadManager).syncHelper =
                    (result.value as UserProfile?)?.let { ContentMapper.toContent(it, null) }
            } else if (result !is OperationResult.Failure) {
                // Subtypes other than Success and Failure are rejected by throwing.
                throw NoWhenBranchMatchedException()
            }
            Unit
        }
        3 -> {
            val result = p1 as OperationResult
            val viewModel = target as CastViewModel
            if (result is OperationResult.Success) {
                // castConfig is assigned first so the next line posts the freshly mapped content;
                // on Failure null is posted and castConfig keeps its old value.
                viewModel.castConfig =
                    (result.value as UserProfile?)?.let { ContentMapper.toContent(it, null) }
                viewModel.liveDataLazy.value.postValue(viewModel.castConfig)
            } else if (result is OperationResult.Failure) {
                viewModel.liveDataLazy.value.postValue(null)
            } else {
                throw NoWhenBranchMatchedException()
            }
            Unit
        }
        4 -> {
            // A null payload skips the branch, and false does nothing either, so this code can
            // only show the button, never hide it.
            val visible = (p1 as Event<*>).getObjectIfNotProcessed() as Boolean?
            if (visible != null) {
                val fragment = target as NoConnexionFragment
                if (visible) {
                    // The !! throws NullPointerException if the binding's firstButton is null.
                    val view = (fragment.binding as DualButtonBinding).firstButton!!
                    ViewUtils.visibilityView(view, visible)
                    view.setOnClickListener(NoConnexionClickListener(fragment))
                }
            }
            Unit
        }
        else -> {
            val result = p1 as OperationResult
            val viewModel = target as ContentDetailViewModel
            // The result is handed on unchecked; because the coroutine runs in viewModelScope, it
            // is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(block = ProfileCheckLambda(viewModel, result))
            Unit
        }
    }
}
