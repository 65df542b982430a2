/*
 * Routes one Function1 to one of five unrelated behaviours by its kind code, casting target and
 * argument to the types each branch expects, so a mismatched kind, target and argument fails with
 * a ClassCastException. Kinds 0 and 3 return a computed value and the others return Unit. Kind 2
 * configures a VodPlayerFragment from a ContinueWatchingProgram and then starts playback.
 */
package com.orange.es.wasabi.dcs

import android.view.View
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.notNull
import app.dispatch.SceneFragment
import app.model2.ContentType
import app.model2.ContinueWatchingProgram
import app.navigation.Event
import navigation.setVisible
import navigation2.Destination
import app.player.VodPlayerFragment
import profileedit.ProfileEditAction

/** Shared callback: [kind] selects which of the behaviours below is applied to [target]. */
class DcsActionFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The cast to List<String> only checks List at runtime; element types are not verified
            // before the list reaches DCS.applyAppsWhiteList.
            0 -> { p1 as List<String>
                val __result = DCS.applyAppsWhiteList(target as WAMConfig, p1)
                __result
            }
            1 -> { p1 as Event<*>
                // Nothing runs when getContentIfNotHandled gives null; otherwise the content goes
                // to notNull with a callback built from the SceneFragment and the number 3.
                p1.getContentIfNotHandled()?.notNull(androidx.compose.foundation.lazy.layout.d(target as SceneFragment, 3))
                Unit
            }
            2 -> { p1 as ContinueWatchingProgram
                val fragment = target as VodPlayerFragment
                fragment.isForwardEnabled = p1.isForwardEnabled
                // The forward flag and playback info are stored before any play call, so playback
                // starts with them already in place.
                fragment.infoToPlayerVO.playbackInfo = p1.playbackInfo
                // Seeking forward is not allowed: dim the control and show the blocked view
                if (!fragment.isForwardEnabled) {
                    fragment.binding.controls.forwardIcon.alpha = 0.5f
                    fragment.binding.controls.forwardView.setVisible(false)
                    fragment.binding.forwardBlockedView.visibility = View.VISIBLE
                }
                val position = p1.position
                // A position of 0 leaves the fragment's existing position untouched, so 0 cannot
                // force a start from the beginning here.
                if (position != 0L) {
                    fragment.infoToPlayerVO.position = position
                }
                val catchUpId = p1.catchUpId
                if (catchUpId != null) {
                    fragment.infoToPlayerVO.contentId = catchUpId
                    fragment.infoToPlayerVO.contentType = ContentType.U7D
                }
                val vodId = p1.vodId
                // A non-empty vodId overrides the type to VOD even after a catchUpId set U7D, and
                // calls playVod instead of play. The vodId itself is not copied into
                // infoToPlayerVO. Example: catchUpId "a" with vodId "b" gives contentId "a", type
                // VOD and playVod.
                if (!vodId.isNullOrEmpty()) {
                    fragment.infoToPlayerVO.contentType = ContentType.VOD
                    fragment.playVod()
                } else {
                    fragment.play()
                }
                Unit
            }
            3 -> { p1 as ProfileVO
                // The settings field of the new ProfileVO takes the selected profile type and all
                // its other fields stay the same.
                val __result = p1.copy(settings = (target as ProfileEditAction.SelectProfileType).profileType)
                __result
            }
            else -> { p1 as Destination.QueryDestination
                (target as MainActivity).openStoreForPackage(p1)
                Unit
            }
        }
    }
}
