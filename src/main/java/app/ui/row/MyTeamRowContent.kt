/*
 * Renders the "my team" block as layers in a box: a black fill and a blurred team image, both
 * sized to the content column, with the team info and an optional row of related items drawn on
 * top. The class holds the team data, a compact flag and two callbacks. It exposes its UI through
 * an invoke extension on ColumnScope, so it has to be called from inside a Column. The compact
 * flag only changes the container around the team info, and item taps are forwarded to
 * onItemClick.
 */
package app.ui.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.model.ActionItem
import app.content.model.MyTeamRowVO
import app.compose.utils.isInPreview
import app.compose.utils.safeBlur
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import app.content.model.Playable
import app.ui.components.ContentThumbnailCard
import ui.components.generic.TextStyleType

/**
 * Holds only constructor values; onClick is passed unchanged to the team info component, and
 * onItemClick is called from each thumbnail card's click.
 */
class MyTeamRowContent(
    private val team: MyTeamRowVO,
    private val isCompact: Boolean,
    private val onClick: () -> Unit,
    private val onItemClick: (ActionItem) -> Unit
) {

    /**
     * Componente principal del contenido de la sección "Mi equipo".
     *
     * Renderiza la imagen de fondo (blur), los datos del equipo
     * y una lista de elementos asociados al equipo.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // Children are stacked in order, so the black fill is painted first, the blurred image
        // over it and the content last. Both background layers use matchParentSize, so the box
        // takes its size from the content column alone.
        Box(contentAlignment = Alignment.TopStart) {

            // Gives a black base wherever the image layer above it draws nothing.
            Box(
                modifier = Modifier.matchParentSize()
                    .background(Color.Black)
            )

            /**
             * Imagen del equipo como fondo con efecto blur.
             * Aplica desenfoque usando `safeBlur` y `LoadImageByUrl`.
             */
            LoadImageByUrl(
                url = team.imageUrl ?: "",
                contentDescription = "Logo de la entidad",
                modifier = Modifier
                    .matchParentSize()
                    .safeBlur(radius = 100.dp),
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding of 16 dp horizontally and 24 dp vertically frames the team info. This
                // column has a single child, so its 16 dp spacedBy gap never applies.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Both branches pass the same team and onClick; only the isCompact
                            // value and the wrapper differ. Compact mode uses a full-width Row
                            // with SpaceBetween, and the other mode uses a Column with 8 dp
                            // spacing.
                            if (isCompact) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    MyTeamInfoComponent(Modifier, isCompact = true, team, onClick = onClick)
                                }
                            } else {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    MyTeamInfoComponent(Modifier, isCompact = false, team, onClick = onClick)
                                }
                            }
                        }
                    }
                }

                // When team.items is empty, the title and carousel are skipped, so the block ends
                // after the 24 dp bottom padding of the info column.
                if (team.items.isNotEmpty()) {
                    Column(
                        modifier = Modifier.padding(bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // When isInPreview() returns true, a fixed Spanish literal is shown
                        // instead of looking up the "myTeam.relatedTeam" wording key through
                        // WasABI.
                        GenericText(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = if (isInPreview())
                                "Relacionado con mi equipo"
                            else
                                WasABI.getWordingString("myTeam.relatedTeam"),
                            type = TextStyleType.TITLE_MEDIUM,
                            bold = true,
                        )

                        // The 16 dp content padding lines up the first and last cards with the
                        // title's 16 dp inset, while cards can still scroll through the padded
                        // area to the edge.
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each entry is cast to Playable before it reaches
                            // ContentThumbnailCard, so every element of team.items has to be a
                            // Playable, or the cast throws during composition.
                            items(team.items) { item ->
                                ContentThumbnailCard(content = item as Playable, onClick = { onItemClick(it) })
                            }
                        }
                    }
                }
            }
        }
    }
}
