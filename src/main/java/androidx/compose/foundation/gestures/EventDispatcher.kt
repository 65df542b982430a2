/*
 * Gathers twelve callbacks behind one function object: the constructor's selector picks the
 * branch, and target is the object that branch works on, such as a view model, fragment, activity
 * or reference holder. Some branches forward to a helper and return its result, while those that
 * change UI or view-model state return Unit. Every branch casts target and argument without
 * checking, so target must be the type its selector expects. Every selector from 11 upward reaches
 * the navigation-parameters branch.
 */
package androidx.compose.foundation.gestures

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.PointerLambda
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerType
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.SQLiteConnection
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.database.ChannelDao_Impl
import com.orange.es.wasabi.mapper.appendTextValue
import com.orange.es.wasabi.util.WasABIResponse
import app.connection.ConnectionState
import app.channels.NetworkStatus
import app.channels.WifiStatusMonitor
import org.koin.core.component.get
import recommendations.state.ConsentEvent
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.navigation.AppDependencies
import app.navigation.Event
import app.navigation.NavigationCommand
import app.navigation.ViewUtils
import kotlin.jvm.internal.Ref
import app.mycontent.view.MyContentsSeeAllFragment
import app.result2.Result2
import app.snap.EndlessScrollListener
import app.settings.detail.SettingsDetailFragment
import app.startup.SplashViewModel
import ui.UiEvent
import app.vo.ErrorVO

class EventDispatcher(val target: Any?, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                return DragGestureNode.a(target as DragGestureNode, p1 as PointerType)
            }
            1 -> {
                return SelectionManager.n(target as SelectionManager, p1 as FocusState)
            }
            2 -> {
                return IndicatorLineNode.a(target as IndicatorLineNode, p1 as CacheDrawScope)
            }
            3 -> {
                return ChannelDao_Impl.`queryChannelData`(target as String, p1 as SQLiteConnection)
            }
            4 -> {
                val result = p1 as Result2<*>
                val splashViewModel = target as SplashViewModel
                // A successful result marks NO_CONNECTION only when the connectivity check finds no
                // network, and otherwise goes on with the TCS; any other result posts an error instead.
                if (result is Result2.Success) {
                    SplashViewModel.onConnectivityChecked()
                    if (splashViewModel.get<WifiStatusMonitor>().networkType == NetworkStatus.NO_INTERNET) {
                        splashViewModel.connectionEvent().value = Event(ConnectionState.NO_CONNECTION)
                    } else {
                        splashViewModel.fetchTcs()
                    }
                } else {
                    splashViewModel.errorLiveData().postValue(ErrorVO())
                }
                return Unit
            }
            5 -> {
                val pair = p1 as Pair<*, *>?
                val fragment = target as MyContentsSeeAllFragment
                // When binding is null the whole update is skipped, including the footer lookup.
                if (fragment.binding != null) {
                    // The footer is looked up in the activity's view tree, not in the fragment's
                    // binding, and requireActivity throws if the fragment is not attached.
                    val view: View =
                        fragment.requireActivity()
                            .findViewById(R.id.recordings_footer_quota_layout)
                    // A non-null pair carries two numbers, which go to bindQuotaFooter as its
                    // first and third arguments with the footer view between them; for example,
                    // Pair(3, 10) calls bindQuotaFooter(3, view, 10). A null pair hides the footer
                    // instead.
                    if (pair != null) {
                        fragment.bindQuotaFooter(
                            (pair.component1() as Number).toInt(),
                            view,
                            (pair.component2() as Number).toInt()
                        )
                    } else {
                        ViewUtils.setVisible(view, false)
                    }
                }
                return Unit
            }
            6 -> {
                val uiEvent = p1 as UiEvent
                val fragment = target as SettingsDetailFragment
                // Handles three event kinds. NavigateEvent opens the chosen setting through the
                // app dependencies, NavigateBackEvent goes back only when the host is a
                // MainActivity, and ClipBoardEvent copies text. Any other event throws
                // NoWhenBranchMatchedException.
                if (uiEvent is UiEvent.NavigateEvent) {
                    val dependencies: AppDependencies = fragment.dependenciesState.value
                    val navigation: NavigationCommand = NavigationCommand.OpenSetting(uiEvent.settingsItem)
                    val activity: FragmentActivity = fragment.requireActivity()
                    dependencies.navigate(navigation, activity)
                } else if (uiEvent == UiEvent.NavigateBackEvent) {
                    (fragment.activity as? MainActivity)?.onBackPressed()
                } else {
                    if (uiEvent !is UiEvent.ClipBoardEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    val text = uiEvent.text
                    // The copied text serves as both the clip label and its content, and a short
                    // toast with a fixed message confirms the copy.
                    fragment.requireContext().getSystemService(ClipboardManager::class.java)!!
                        .setPrimaryClip(ClipData.newPlainText(text, text))
                    Toast.makeText(fragment.context, "Se ha copiado correctamente", 0).show()
                }
                return Unit
            }
            7 -> {
                (target as NavigationComponent).addOnScrollListener(p1 as EndlessScrollListener)
                return Unit
            }
            8 -> {
                val wasabiResponse = p1 as WasABIResponse<*>
                // An error response only sets a fresh ErrorVO and leaves the state unreduced, so
                // exactly one of the two outcomes happens for each response.
                if (wasabiResponse.hasError) {
                    (target as ContentDetailViewModel).errorLiveData()
                        .setValue(ErrorVO())
                } else {
                    (target as ContentDetailViewModel).reduceState(
                        PointerLambda(3)
                    )
                }
                return Unit
            }
            9 -> {
                val consentEvent = p1 as ConsentEvent
                // Only NavEventActionObject invokes the target callback. Any other NavEventAction
                // throws NoWhenBranchMatchedException, and events outside NavEventAction are
                // ignored.
                if (consentEvent is ConsentEvent.NavEventAction) {
                    if (consentEvent != ConsentEvent.NavEventAction.NavEventActionObject) {
                        throw NoWhenBranchMatchedException()
                    }
                    (target as Function0<*>).invoke()
                }
                return Unit
            }
            10 -> {
                return appendTextValue(target as Ref.ObjectRef<String>, p1 as String)
            }
            else -> {
                // A null or empty map leaves the activity's existing navigationParams in place,
                // and only a non-empty map replaces them.
                val navigationParams = p1 as Map<String, Any?>?
                if (navigationParams != null && !navigationParams.isEmpty()) {
                    (target as MainActivity).navigationParams = navigationParams
                }
                return Unit
            }
        }
    }
}
