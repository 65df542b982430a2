package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.g1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vps.CastCrewVO

/**
 * The unchecked cast is needed because g1_2 returns a value whose static type is not
 * LazyListScope.() -> Unit.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContributorsRow(
    contributors: List<CastCrewVO>,
    onContributorClick: (CastCrewVO) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().height(300.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(contributors, onContributorClick) {
            // The same arguments give the same builder, so it is only rebuilt when contributors or
            // onContributorClick change.
            g1_2(
                2,
                contributors,
                onContributorClick
            ) as LazyListScope.() -> Unit
        }
    )
}
