/*
 * Runs one of two jobs chosen by type and always returns Unit. Type 0 registers a play event only
 * when the response is a successful Result2, and ignores any other response. Every other type
 * treats the response as a LazyListScope and obj as a list of ints. It then adds one lazy item per
 * element, with contentId as the composable content.
 */
package app.player.viewmodel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.login.RegisterEvent
import app.profile2.WamProfileList
import app.result2.Result2
import com.orange.es.wasabi.EventCompassType
import teamselection.ListItemType
import ui.slideshow.LazyItemContent

internal class ProfileOrRowCallback(val type: Int, val obj: Any, val contentId: Any?) :
    (Any?) -> Any {
    override fun invoke(response: Any?): Any {
        when (type) {
            0 -> if (response is Result2.Success<*>) {
                // The profile may be null, and then the event is registered with a null profileId.
                val wrapper = response.value as WamProfileList.WamProfile?
                val viewModel = obj as PlayerViewModel

                viewModel.registerEventUseCase.executeDefault(
                    scope = viewModel.viewModelScope,
                    params = RegisterEvent.RegisterEventParams(
                        programId = (contentId as String?)?.toLongOrNull(),
                        profileId = wrapper?.getId(),
                        deviceModel = AppDcsParams.getInstance().getModelExternalId(),
                        type = EventCompassType.TYPE_PLAY.getType()
                    ),
                )
            }

            else -> {
                val scope = response as LazyListScope
                val content = obj as List<Int>
                // A null key makes Compose key each item by its position. The count equals the
                // list size, so a list of 3 ints adds 3 items.
                scope.items(
                    count = (obj).size,
                    key = null,
                    contentType = ListItemType(content, 1),
                    itemContent = LazyItemContent(
                        content,
                        contentId as ComposableLambda?
                    )
                )
            }
        }
        return Unit
    }
}
