/*
 * Fills a lazy grid with one cell per profile, passing each cell the shared click handler and the
 * bottom-content flag, and sizes each cell with ProfileGridSpan.
 */
package profiles2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

/**
 * Binds [profiles] into a [LazyGridScope] using the [ProfileGridItem] composable.
 */
internal class ProfileGridContent(
    private val profiles: List<ProfileVO>,
    private val isWideScreen: Boolean,
    private val hasBottomExtraContent: Boolean,
    private val onItemClick: (ProfileVO) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // Keys are list positions, so if the profile list is reordered, each key stays with its
        // position rather than following its profile.
        scope.itemsIndexed(
            /* items = */ profiles,
            /* key = */ { index, _ -> index },
            /* span = */ ProfileGridSpan(profiles, isWideScreen)
        ) { _, profile ->
            ProfileGridItem(profile, hasBottomExtraContent, onItemClick)
        }
    }
}
