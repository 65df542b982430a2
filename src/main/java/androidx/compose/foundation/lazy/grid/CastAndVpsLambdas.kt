/*
 * A single one-argument function object stands in for ten different lambdas: originalClassId picks
 * the branch, and each branch casts capture1 and the argument to the types it expects. A pairing
 * of id and argument that does not match those types fails with a ClassCastException. Some
 * branches forward to helpers and return their result, and the cast, search, provider and profile
 * branches return Unit. Every id other than 0 to 8 replaces the provider list inside a
 * VpsUiState's vpsVo with the captured list, and a null vpsVo stays null.
 */
package androidx.compose.foundation.lazy.grid

import android.os.Bundle
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavDeepLink
import app.epg.SessionResponseHandler
import app.cast.CastEvent
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.device.DeviceInfo
import app.mappers.VpsMapper
import app.model2.ContentType
import app.model2.VideoProviderVo
import app.playback.DcsUseCase
import app.playback2.PlaybackInfoMapper
import app.playback3.BrariLorFragment
import profile.pin.ProfileEvent
import app.usecase.BaseUseCase
import app.vps.NewVpsVo
import app.vps.VpsUiState
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import search2.SearchFragment
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

public class CastAndVpsLambdas(
    public val capture1: Any?,
    public val originalClassId: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override open fun invoke(p10: Any?): Any? {
return when (originalClassId) {
0 -> LazyGridState.c(capture1 as LazyGridState, p10 as Float)
1 -> TextAnnotatedStringNode.a(capture1 as TextAnnotatedStringNode, p10 as List<Nothing>)
2 -> NavDeepLink.h(capture1 as Bundle, p10 as String)
3 -> (capture1 as AnchoredDraggableState<*>).let { state ->
    // Horizontal offset only; a NaN offset counts as zero
    IntOffset(if (state.offset.isNaN()) 0 else state.offset.roundToInt(), 0)
}
// Given a player description, this branch either starts a session request through the DCS use case
// or loads the content straight onto the cast player, depending on the cast content's type.
4 -> (p10 as PlayerVO).let { vo ->
    val activity = capture1 as ChromeCastActivity
    // Which id identifies the content depends on the content type's ordinal
    val contentId = when (activity.getCastContent().type.ordinal) {
        0 -> activity.getCastContent().id
        1 -> activity.getCastContent().parentId
        2, 5 -> activity.getCastContent().id
        6 -> activity.getCastContent().parentId
        8 -> activity.getCastContent().id
        else -> activity.getCastContent().assetId
    }
    // Trailers, prerolls and banners skip the session request and load at the playback position
    // stored in the cast view model.
    if (activity.getCastContent().type != ContentType.TRAILER && activity.getCastContent().type != ContentType.PREROLL
        && activity.getCastContent().type != ContentType.BANNER) {
        val viewModel = activity.getCastViewModel()
        val type = vo.type
        // Only "npvr" is upper-cased, so "catchup" and any other type reach the params exactly as
        // received.
        val upperType = if (type == "npvr") type.uppercase(Locale.ROOT) else type
        // The int argument is the mask of parameters left at their defaults
        val params = if (type == "catchup") {
            val platform = DeviceInfo.platform.uppercase(Locale.ROOT)
            // The catchup id is split on ';', so "a;b;c" gives first "a" and last "c", and an id
            // with no ';' gives the same value for both.
            val first = contentId.split(";").first()
            val last = contentId.split(";").last()
            DcsUseCase.Params(upperType, contentId, platform, first, 32, last, null)
        } else if (type == "npvr") {
            val platform = DeviceInfo.platform.uppercase(Locale.ROOT)
            // For npvr, contentId is also passed as the last argument.
            DcsUseCase.Params(upperType, contentId, platform, null, 24, null, contentId)
        } else {
            val platform = DeviceInfo.platform.uppercase(Locale.ROOT)
            DcsUseCase.Params(upperType, contentId, platform, null, 56, null, null)
        }
        // The session response goes to a handler built around the same view model that owns the
        // use case.
        val callback = SessionResponseHandler(viewModel, 3)
        BaseUseCase.execute(viewModel.dcsUseCase, null, null, params, callback, 3)
    } else {
        activity.getCastPlayer().load(vo, activity.getCastViewModel().playbackPosition)
        // The cast content is then replaced by a mapping of the old content and the loaded
        // description, so later getCastContent calls see the merged value.
        activity.updateCastContent(PlaybackInfoMapper.map(activity.getCastContent(), vo, ""))
    }
    Unit
}
5 -> (p10 as CastEvent).let { event ->
    (capture1 as SearchFragment).getViewModel().onItemSelected(event.id)
    Unit
}
6 -> AbstractPersistentList.r(capture1 as Collection<Any?>, p10)
7 -> (p10 as NewVpsVo).let { vps ->
    val fragment = capture1 as BrariLorFragment
    val viewModel = fragment.getViewModel() as ContentDetailViewModel
    // This selects the provider and sets vpsSelected on the view model before the listener is
    // told; with no listener attached, only that notification is skipped.
    viewModel.selectVps(vps.id)
    (fragment.getViewModel() as ContentDetailViewModel).vpsSelected = true
    fragment.listener?.onVpsSelected(VpsMapper.map(vps))
    Unit
}
8 -> (p10 as ProfileEvent).let { action ->
    (capture1 as (ProfileEvent) -> Unit).invoke(action)
    Unit
}
else -> (p10 as VpsUiState).let { state ->
    state.copy(vpsVo = state.vpsVo?.copy(videoProviders = capture1 as ArrayList<VideoProviderVo>))
}
}
}
}
