/*
 * Sets the column span of each profile grid cell from its position in the list.
 */
package profiles2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

internal class ProfileGridSpan(
    private val profiles: List<ProfileVO>,
    private val isWideScreen: Boolean
) : (LazyGridItemSpanScope, Int, ProfileVO) -> GridItemSpan {

    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
        item: ProfileVO
    ): GridItemSpan {
        // The item is ignored. For example, with three profiles on a wide screen, index 2 spans 2
        // and indexes 0 and 1 span 1; on a narrow screen every cell spans 1.
        return GridItemSpan(
            if (index == profiles.lastIndex && isWideScreen) 2 else 1
        )
    }
}
