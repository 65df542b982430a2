/*
 * Adapts a per-profile span lambda to the (scope, index) span function a lazy grid expects, by
 * looking up the profile at each index.
 */
package profiles2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

internal class GridSpanProvider(
    private val spanProvider: LazyGridItemSpanScope.(Int, ProfileVO) -> GridItemSpan,
    private val items: List<ProfileVO>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Throws when index falls outside items, so the list must match the grid's item count.
        return items[index].let { spanProvider(scope, index, it) }
    }
}
