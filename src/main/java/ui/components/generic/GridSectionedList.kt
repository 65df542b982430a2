/*
 * Renders labelled sections as a non-scrolling column of fixed-width square grids. For each
 * section, headerContent draws its label, then the items are split into rows of the given column
 * count. Each cell gets an equal weight share of the row width and a square aspect ratio. A 16dp
 * gap follows every section, including the last.
 */
package ui.components.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SectionedGrid(
    modifier: Modifier,
    sections:ArrayList<Pair<String, List<Any>>>,
    columns: Int,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    headerContent: @Composable (String) -> Unit,
    itemContent: @Composable (Any) -> Unit
) {
    Column (
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        sections.forEach { section ->
            headerContent(section.first)

            // columns must be positive, since chunked rejects a zero or negative size. With 7
            // items and 3 columns the rows hold 3, 3 and 1 items, and each row takes half the
            // vertical spacing above and below, so neighbouring rows end up a full verticalSpacing
            // apart.
            section.second.chunked(columns).forEach { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = verticalSpacing / 2),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1f with aspectRatio 1f makes every cell a square whose side is the
                    // row width, minus the spacing, divided by columns.
                    rowItems.forEach { item ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            itemContent(item)
                        }
                    }

                    // Add empty spacers to complete the last row if columns don't match
                    repeat(columns - rowItems.size) {
                        // For a one-item last row in 3 columns, two spacers fill the remaining
                        // slots, so its cell keeps the same width as the cells in full rows.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
        }
    }
}
