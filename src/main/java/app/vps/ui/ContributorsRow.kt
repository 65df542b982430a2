/*
 * Shows cast and crew as a horizontally scrolling strip of cards, and each card passes its own
 * contributor to the click callback.
 */
package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CastCrewCard
import app.vps.CastCrewVO

@Composable
fun ContributorsRow(
    contributors: List<CastCrewVO>,
    onContributorClick: (CastCrewVO) -> Unit
) {
    // The row is always 300dp tall, with 16dp padding at both ends and 8dp between cards. The
    // content lambda is remembered with the list and the callback as keys, so the same lambda is
    // reused across recompositions until either key changes by equality.
    LazyRow(
        modifier = Modifier.fillMaxWidth().height(300.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = remember<LazyListScope.() -> Unit>(contributors, onContributorClick) {
            { items(contributors) { CastCrewCard(contributor = it, onClick = onContributorClick) } }
        }
    )
}
