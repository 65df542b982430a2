/*
 * Routes a single input value to one of six handlers, chosen by kind, each operating on the object
 * held in target. The handlers either append a query parameter, update a fragment, pass a result
 * to a callback or delegate to a service helper. Kinds 1 and 4 return the helper's own result, and
 * the rest return Unit.
 */
package app.callbacks

import android.net.Uri
import android.view.Gravity
import android.view.View
import analytics3.EventType
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import app.api.ItemMenuVO
import app.api.ProfileMenuParams
import app.contentdetail.viewmodel.CallbackAdapter
import app.detail.ContentDetails
import app.mainmenu.ui.ProfileMenuHost
import app.mainmenu.ui.ProfileMenuWrapper
import app.navigation.ViewUtils
import app.player.LiveFragment
import app.result2.Result2
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.compass.service.SearchMovies
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Shared callback; [kind] selects which action runs against [target].
 */
class ActionDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kinds other than 0 to 4 pass the input list to initProfileMenu on the MainActivity held in
     * target.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The builder in target is mutated in place, so whoever built it sees the added caId
            // parameter.
            val caId = input as String
            (target as Uri.Builder).appendQueryParameter("caId", caId)
            Unit
        }

        1 -> DCS.handleBooleanResult(target as WAMConfig, input as Boolean)

        2 -> {
            // The fraction becomes a whole percent truncated toward zero: 0.456 gives 45.6, which
            // becomes 45.
            val percent = ((input as Float) * 100).toInt()
            (target as LiveFragment).updateProgressPercent(percent)
            Unit
        }

        3 -> {
            // The callback receives the content on success, which may be null, and null on
            // failure, so it cannot tell a failure from an empty success.
            val result = input as Result2<*>
            val callback = target as CallbackAdapter
            when (result) {
                is Result2.Success -> callback.invoke(result.value as ContentDetails?)
                is Result2.Failure -> callback.invoke(null)
            }
            Unit
        }

        4 -> SearchMovies.handleResponse(target as WasABIResponse, input as String)

        else -> {
            (target as MainActivity).initProfileMenu(input as List<ItemMenuVO>)
            Unit
        }
    }
}
