/*
 * Renders a team's details as composables: MyTeamInfoComponent lays out a logo-and-name row, then
 * a column of labelled facts read from a MyTeamRowVO. MyTeamRow places content built by
 * MyTeamRowContent inside an elevated, rounded Card. Labels come from WasABI wording keys at
 * runtime, but isInPreview() swaps in fixed literals so previews skip that lookup.
 */
package app.ui.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import app.content.model.ActionItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.utils.isInPreview
import app.content.model.MyTeamRowVO
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/**
 * Emits a Row and a Column as sibling nodes with no wrapping layout, so the caller's layout
 * decides how they are placed. Only the logo image reacts to onClick.
 */
@Composable
fun MyTeamInfoComponent(modifier: Modifier, isCompact: Boolean, team: MyTeamRowVO, onClick: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null imageUrl becomes an empty string rather than dropping the image, so the 64dp slot
        // set by size() is still laid out.
        LoadImageByUrl(
            url = team.imageUrl ?: "",
            contentDescription = null,
            modifier = Modifier.size(64.dp).clickable(onClick = onClick),
        )
        GenericText(
            text = team.name,
            type = TextStyleType.HEADLINE_SMALL,
            bold = true
        )
    }
    // IntrinsicSize.Max sizes the column to its widest child's intrinsic width, which gives the
    // weighted rows below a definite width to split. isCompact adds 24dp of padding on every side;
    // otherwise there is none.
    Column(
        modifier = Modifier.width(IntrinsicSize.Max).padding(if (isCompact) 24.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // Outside previews this shows the myTeam.foundation wording with a colon appended.
            // weight(1f) on both the label and its value splits the row in half after the 8dp gap.
            GenericText(
                text = (if (isInPreview()) "Año de fundación:" else WasABI.getWordingString("myTeam.foundation") + ":"),
                type = TextStyleType.BODY_LARGE,
                bold = true,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            GenericText(
                text = team.founded,
                type = TextStyleType.BODY_LARGE,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            GenericText(
                text = (if (isInPreview()) "Estadio:" else WasABI.getWordingString("myTeam.stadium") + ":"),
                type = TextStyleType.BODY_LARGE,
                bold = true,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            // The stadium value stacks three lines in the right half: name, capacity and
            // dimensions.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                GenericText(
                    text = team.stadium,
                    type = TextStyleType.BODY_LARGE
                )
                // The myTeam.spectators wording is used as a String.format pattern with
                // team.capacity as its only argument, in the default locale. The preview literal
                // ignores capacity.
                GenericText(
                    text = (if (isInPreview()) "10789 espectadores" else String.format(WasABI.getWordingString("myTeam.spectators"), team.capacity)),
                    type = TextStyleType.BODY_LARGE
                )
                // dimensions is shown through its string form with an m suffix; no unit conversion
                // happens here.
                GenericText(
                    text = "${team.dimensions}m",
                    type = TextStyleType.BODY_LARGE
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            GenericText(
                text = (if (isInPreview()) "Entrenador:" else WasABI.getWordingString("myTeam.manager") + ":"),
                type = TextStyleType.BODY_LARGE,
                bold = true,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            GenericText(
                text = team.manager,
                type = TextStyleType.BODY_LARGE,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
        }
    }
}

/**
 * selectable is passed to MyTeamRowContent as isCompact.
 */
@Composable
fun MyTeamRow(
    modifier: Modifier,
    viewModel: MyTeamRowVO,
    selectable: Boolean,
    onActionClicked: () -> Unit,
    onItemSelected: (ActionItem) -> Unit
) {
    // padding(8.dp) comes before fillMaxWidth, so it is an outer margin and the card fills the
    // width that remains.
    Card(
        modifier = modifier.padding(8.dp).fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
        )
    ) {
        // onActionClicked and onItemSelected are forwarded unchanged; the Card itself is not
        // clickable.
        with(MyTeamRowContent(
            team = viewModel,
            isCompact = selectable,
            onClick = onActionClicked,
            onItemClick = onItemSelected
        )) { invoke() }
    }
}
