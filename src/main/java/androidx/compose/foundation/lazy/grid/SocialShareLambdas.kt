/*
 * Routes an incoming p1 through eight branches chosen by the integer a, with b as the captured
 * owner. Branches 0 and 1 forward to static calls. The rest handle a home video result, build a
 * scene state copy, toggle a search loading animation and create a player surface. Branch 6 passes
 * a fragment action to the main frame's current fragment, and the last starts a plain-text share.
 * Each branch casts b and p1 to its own expected types.
 */
package androidx.compose.foundation.lazy.grid

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.notNull
import com.telvanex.voplayer.VOSurfaceView
import app.vo.ErrorVO
import events.FragmentAction
import app.home.HomeViewModel
import app.mapper2.VideoMapper
import navigation.Event
import app.navigation.ViewUtils
import app.playback3.BrariLorFragment
import app.scene.SceneUiState
import search2.SearchFragment
import socialshare.SocialShareFragment

class SocialShareLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = this.b
        return when (a) {
            0 -> LazyGridState.Companion.d(b as LazyLayoutCacheWindow, p1 as List<*>)
            1 -> TextStringSimpleNode.d(b as TextStringSimpleNode, p1 as AnnotatedString)
            2 -> {
                val result = p1 as Result<*>
                val homeViewModel = b as HomeViewModel
                // An Error and a Success with null data both post a new ErrorVO; only non-null
                // Success data is mapped and posted.
                if (result is Result.Error) {
                    homeViewModel.errorState().setValue(ErrorVO())
                } else {
                    if (result !is Result.Success) {
                        // Result is treated as having only Error and Success; any other subtype
                        // throws NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                    if (result.data != null) {
                        val liveData = homeViewModel.tcsHolder.value as MutableLiveData<Any?>
                        val data = result.data!!
                        // The cast requires the Success data to be a WAMVideo; the mapped item is
                        // posted wrapped in an Event.
                        val video = VideoMapper.toVideoItem(data as WAMVideo)
                        liveData.setValue(Event(video))
                    } else {
                        homeViewModel.errorState().setValue(ErrorVO())
                    }
                }
                Unit
            }
            3 -> {
                val state = p1 as SceneUiState
                // b supplies the third copy argument and may be null; the new state is returned
                // and the input state is left unchanged.
                SceneUiState.`copy$default`(state, false, null, b as String?, false, null, false, null, null, null, null, false, false,
                    16375)
            }
            4 -> {
                val visible = p1 as Boolean?
                val binding = (b as SearchFragment).binding
                // Nothing happens when the binding or its loadingAnimation is null, and a null
                // visible is passed to ViewUtils.setVisible as is.
                if (binding != null) {
                    val loadingAnimation = binding.loadingAnimation
                    if (loadingAnimation != null) {
                        ViewUtils.setVisible(loadingAnimation, visible)
                    }
                }
                Unit
            }
            5 -> {
                val context = p1 as Context
                // A new surface is created on every call and kept on the fragment; it is attached
                // only when a player exists but is returned either way.
                val view = VOSurfaceView(context)
                val dialog = b as BrariLorFragment
                dialog.surfaceView = view
                val player = dialog.player
                if (player != null) {
                    player.setVideoView(view)
                }
                view
            }
            6 -> {
                val action = p1 as FragmentAction
                val activity: FragmentActivity = b as MainActivity
                // Only the fragment in R.id.main_frame_layout gets the action, through the
                // callback built from activity and action; an empty frame does nothing.
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_frame_layout)
                if (fragment != null) {
                    notNull(fragment, androidx.compose.ui.text.font.b_2(3, activity, action))
                }
                Unit
            }
            else -> {
                val event = p1 as Event<*>
                // The payload must be a Pair of content and package name; a null payload skips
                // sharing entirely.
                val pair = event.peekContent() as Pair<*, *>?
                if (pair != null) {
                    val content = pair.component1() as String?
                    val packageName = pair.component2() as String?
                    val shareContent = content ?: ""
                    val shareFragment = b as SocialShareFragment
                    val message = shareFragment.buildShareMessage(shareContent)
                    // The intent is a plain-text SEND carrying the built message as its text
                    // extra.
                    val intent = Intent()
                    intent.setAction("android.intent.action.SEND")
                    intent.putExtra("android.intent.extra.TEXT", message)
                    intent.setType("text/plain")
                    // Restrict the share to the given app when a package is provided.
                    if (packageName != null) {
                        notNull(packageName, ConsentSetupLambdas(intent, 4))
                    }
                    // The activity is started before the dialog dismisses itself.
                    shareFragment.startActivity(intent)
                    shareFragment.dismiss()
                }
                Unit
            }
        }
    }
}
