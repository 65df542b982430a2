/*
 * Draws a full-screen dark overlay for a football match with a scoreboard, paired statistics and a
 * horizontally scrolling row of highlight cards. FootballStatisticsComponent is the entry point.
 * It passes the MatchStatisticsVO to ScoreBoard, lays the statistics out two per row through
 * StatisticRow, and hands the highlights list to HighlightsSection, which filters and sorts it
 * before building one HighlightCard per item. The compact flag flows to every child except
 * ScoreBoard and picks larger widths, paddings and text styles when true. Dismissal and highlight
 * taps are not handled here; they leave through the onDismiss and onHighlightClicked callbacks.
 */
package app.statistics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.match.MatchStatisticsVO.HighlightVO
import app.match.MatchStatisticsVO.StatisticsVO
import app.match.MatchStatisticsVO
import com.orange.es.orangetv.R
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/**
 * Stacks the scrolling content and a close button in one Box, so the button is drawn last and
 * stays on top at the top-end corner. When matchInfo.highlights is null, the highlights section is
 * skipped entirely.
 */
@Composable
fun FootballStatisticsComponent(
    matchInfo: MatchStatisticsVO,
    compact: Boolean,
    onDismiss: () -> Unit,
    onHighlightClicked: (HighlightVO) -> Unit,
) {
    // The clickable has no indication and an empty handler. It consumes taps on the translucent
    // backdrop so they do not reach whatever lies beneath the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { /* Prevent clicks from going through */ }
    ) {
        // Vertical scrolling lets long statistic lists overflow the screen. Arrangement.Center
        // only has a visible effect while the content fits.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading appears only in compact mode. In the other mode the scoreboard is
                // the first thing shown.
                if (compact) {
                    GenericText(
                        modifier = Modifier.fillMaxWidth(),
                        type = TextStyleType.HEADLINE_SMALL,
                        previewText = "footballStatistics.statistics",
                        singleLine = true,
                        textAlign = TextAlign.Center
                    )
                }

                // ScoreBoard
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    ScoreBoard(matchInfo)
                }

                // Statistics
                matchInfo.statistics.chunked(2).forEach { statChunk ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = if (compact) 16.dp else 8.dp
                            ),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // chunked(2) yields lists of one or two items, so index 0 always exists.
                        // For example, five statistics give chunks of sizes 2, 2 and 1, and only
                        // the last row reaches the else branch below.
                        Box {
                            StatisticRow(statChunk[0], compact)
                        }
                        if (statChunk.size > 1) {
                            Box {
                                StatisticRow(statChunk[1], compact)
                            }
                        } else {
                            // The spacer width matches StatisticRow's fixed width (372dp compact,
                            // 240dp otherwise). A lone final statistic therefore keeps its
                            // left-column position under SpaceEvenly instead of being centred.
                            Spacer(
                                modifier =
                                    Modifier.width(
                                        if (compact) 372.dp else 240.dp
                                    )
                            )
                        }
                    }
                }
            }
            // Highlights
            matchInfo.highlights?.let { highlights ->
                HighlightsSection(highlights, compact, onHighlightClicked)
            }
        }

        // Close Button
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
        ) {
            // The "Close" string is the icon's content description for accessibility services. The
            // tint keeps it visible on the dark backdrop.
            Icon(Icons.Default.Close, "Close", tint = Color.White)
        }
    }
}

/**
 * Lays out home logo, home name, result, away name and away logo in one centred row. Null names or
 * a null result are shown as empty strings rather than skipped, so the row keeps its shape.
 */
@Composable
fun ScoreBoard(matchInfo: MatchStatisticsVO) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                24.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TeamLogo(logoUrl = matchInfo.home.logo)
            TeamName(matchInfo.home.name ?: "")

            // This Spacer has zero size, but spacedBy still inserts a 24dp gap on each side of it.
            // Each name is therefore 48dp from the result, while the other neighbours are 24dp
            // apart.
            Spacer(Modifier)

            GenericText(
                type = TextStyleType.HEADLINE_LARGE,
                text = matchInfo.match.result ?: "",
                singleLine = true,
                color = Color.White
            )

            Spacer(Modifier)

            TeamName(matchInfo.away.name ?: "")
            TeamLogo(logoUrl = matchInfo.away.logo)

        }
    }
}

/**
 * Gives every statistic the same fixed width so the columns line up across rows. SpaceBetween pins
 * the home value to the left edge and the away value to the right, with the title between them.
 */
@Composable
fun StatisticRow(stat: StatisticsVO, compact: Boolean) {
    Row(
        modifier = Modifier.width(if (compact) 372.dp else 240.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        GenericText(
            type = TextStyleType.TITLE_MEDIUM,
            text = stat.homeValue,
            singleLine = true,
            color = Color.White,
            textAlign = TextAlign.End
        )

        // Unlike the two values, the title is not single-line, so a long label can wrap and make
        // its row taller.
        GenericText(
            type = TextStyleType.TITLE_MEDIUM,
            text = stat.title,
            color = Color.White.copy(alpha = 0.8f),
            textAlign = TextAlign.Center
        )

        GenericText(
            type = TextStyleType.TITLE_MEDIUM,
            text = stat.awayValue,
            singleLine = true,
            color = Color.White,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The default modifier supplies the 48dp size. A caller that passes its own modifier replaces it
 * completely and must set a size itself, as HighlightCard does.
 */
@Composable
fun TeamLogo(
    modifier: Modifier = Modifier
        .size(48.dp),
    logoUrl: String?
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null or empty URL leaves an empty Box that still takes the modifier's size, so the
        // scoreboard layout does not shift. Otherwise the image fills the box, and the placeholder
        // drawable is passed as errorIcon.
        if (!logoUrl.isNullOrEmpty()) {
            LoadImageByUrl(
                url = logoUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                errorIcon = R.drawable.ic_football_team_logo_placeholder
            )
        }
    }
}

/**
 * Keeps team names to one line with an ellipsis so long names cannot push the score out of the
 * scoreboard row.
 */
@Composable
fun TeamName(
    name: String
) {
    GenericText(
        type = TextStyleType.TITLE_MEDIUM,
        text = name,
        overflow = TextOverflow.Ellipsis,
        singleLine = true,
        color = Color.White.copy(alpha = 0.8f),
        textAlign = TextAlign.Center
    )
}

/**
 * Only highlights whose visibility contains "timeline" are kept. A null visibility makes the safe
 * call yield null, which fails the == true test and drops the item. The survivors are ordered with
 * ItemRankComparator.
 */
@Composable
fun HighlightsSection(
    highlights: ArrayList<HighlightVO>,
    isCompact: Boolean,
    onHighlightClicked: (HighlightVO) -> Unit,
) {
    val filteredHighlights = highlights
        .filter { it.visibility?.contains("timeline") == true }
        .sortedWith(ItemRankComparator<HighlightVO>())

    // When nothing survives filtering, no LazyRow is emitted, so its 16dp bottom padding does not
    // add empty space under the statistics.
    if (filteredHighlights.isNotEmpty()) {
        LazyRow(
            contentPadding = PaddingValues(start = (32).dp, bottom = (16).dp),
            horizontalArrangement = Arrangement.spacedBy((24).dp)
        ) {
            // Each card receives the same click callback, which is invoked with that card's own
            // HighlightVO.
            items(items = filteredHighlights) { highlight ->
                HighlightCard(
                    highlight = highlight,
                    isCompact = isCompact,
                    onHighlightClicked = onHighlightClicked
                )
            }
        }
    }
}

/**
 * Builds a fixed-size card: 256x136dp in compact mode or 168x88dp otherwise. The card has three
 * stacked areas: icon and score, description, and crest, player and minute.
 */
@Composable
fun HighlightCard(
    highlight: HighlightVO,
    isCompact: Boolean,
    onHighlightClicked: (HighlightVO) -> Unit,
) {
    // clip comes before background so the tinted fill follows the rounded corners instead of
    // painting a square behind them.
    Box(
        modifier = Modifier
            .width(if (isCompact) 256.dp else 168.dp)
            .height(if (isCompact) 136.dp else 88.dp)
            .clip(RoundedCornerShape(if (isCompact) 16.dp else 8.dp))
            .background(MaterialTheme.colorScheme.tertiary.copy(alpha = 0.7f))
            .padding(if (isCompact) 16.dp else 8.dp)
            .clickable { onHighlightClicked(highlight) }
    ) {
        // SpaceBetween pushes the top row to the top edge and the bottom row to the bottom edge,
        // with the description between them. The description falls back from description to name
        // to an empty string.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Timeline icon and score
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A null timelineIcon is passed as an empty URL, so the icon slot keeps its size
                // even when there is no image.
                LoadImageByUrl(
                    url = highlight.timelineIcon ?: "",
                    contentDescription = null,
                    modifier = Modifier.size(if (isCompact) 28.dp else 20.dp),
                    contentScale = ContentScale.Fit
                )
                // The score text keeps its natural width at the right end of the top row.
                GenericText(
                    type = if (isCompact) TextStyleType.TITLE_LARGE else TextStyleType.BODY_MEDIUM,
                    text = highlight.score ?: "",
                    singleLine = true,
                    color = Color.White
                )
            }

            // Description
            GenericText(
                type = if (isCompact) TextStyleType.TITLE_LARGE else TextStyleType.TITLE_SMALL,
                text = highlight.description ?: highlight.name ?: "",
                overflow = TextOverflow.Ellipsis,
                singleLine = true
            )

            // Team icon, player name and time
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) gives the crest-and-name group all width left over after the minute
                // text. The minute therefore stays at the right edge at its natural width.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The crest is drawn only when it is non-null and non-empty. The explicit size
                    // modifier replaces TeamLogo's 48dp default with 32dp or 20dp.
                    highlight.teamCrest?.let { teamCrest ->
                        if (teamCrest.isNotEmpty())
                            TeamLogo(
                                modifier = Modifier.size(if (isCompact) 32.dp else 20.dp),
                                logoUrl = teamCrest
                            )
                    }
                    // The player name is not marked single-line. The ellipsis takes effect only
                    // once the text runs out of the weighted width.
                    GenericText(
                        type = if (isCompact) TextStyleType.TITLE_LARGE else TextStyleType.BODY_MEDIUM,
                        text = highlight.playerName ?: "",
                        overflow = TextOverflow.Ellipsis,
                        color = Color.White.copy(alpha = 0.8f)
                    )
                }
                // minuteStr is used without a null fallback, unlike the other highlight fields in
                // this card.
                GenericText(
                    modifier = Modifier.padding(start = 8.dp),
                    type = if (isCompact) TextStyleType.TITLE_MEDIUM else TextStyleType.BODY_MEDIUM,
                    text = highlight.minuteStr,
                    singleLine = true,
                    color = Color.White
                )
            }
        }
    }
}
