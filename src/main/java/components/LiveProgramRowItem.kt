/*
 * Renders one horizontal card for live, catch-up, recorded or navigation content, taking its size,
 * images, texts and progress from the concrete type of the given item. A one-minute ticker feeds
 * the current time into a remembered mapping that turns each supported item type into a
 * LiveProgramUiModel, with LiveProgramUiModel.DEFAULT for any other type. That model then drives a
 * SplitSectionCard. The image half stacks the background with either an edit overlay or the logo,
 * tags and progress bar. The text half shows an optional logo, the title and a time or description
 * line.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.channels.formatDate
import app.channels.formatTime
import app.content.model.ActionItem
import app.content.model.LiveChannelVO
import app.content.model.RecordingHorizontalVO
import app.content.model.SmallHorizontalVO
import app.content.model.U7dProgramVO
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.delay
import ui.components.generic.GenericTag
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.SplitSectionCard
import ui.components.generic.TextStyleType

/**
 * isAvailable is read in two places: inside the mapping, only for RecordingHorizontalVO, and in
 * the image overlay for every item type. onClick is passed straight to the card.
 */
@Composable
fun LiveProgramRowItem(
    item: ActionItem,
    modifier: Modifier = Modifier,
    isAvailable: Boolean = false,
    onClick: () -> Unit
) {

    // The time is held in remembered state so that it survives recomposition and changes only when
    // the effect below writes to it.
    val currentTime = remember { mutableLongStateOf(System.currentTimeMillis()) }

    // Refresh the current time every minute so the progress stays up to date
    LaunchedEffect(Unit) {
        // The first delay comes before the loop, so the value captured at creation is used for the
        // first minute. Keyed on Unit, the effect starts once when the card enters composition,
        // and it is cancelled when the card leaves, which ends the endless loop.
        delay(60_000)
        while(true) {
            currentTime.longValue = System.currentTimeMillis()
            delay(60_000)
        }
    }

    // Reading longValue here subscribes this composable to the state. Each tick therefore
    // recomposes it and, because now is a key of the remember below, rebuilds the model.
    val now = currentTime.longValue

    // The model is rebuilt whenever item or now changes, so once a minute for every type,
    // including the types that never read now.
    val model = remember(item, now) {
        when (item) {
            is SmallHorizontalVO -> {
                val start = item.programStartTime
                val end = item.programEndTime

                // Elapsed share of the programme: with a start of 10:00, an end of 11:00 and now
                // at 10:15, it is 15 min / 60 min = 0.25. Values before the start are negative and
                // values after the end exceed 1, and both are clamped below. Missing times give
                // 0f, so this tile then shows an empty bar rather than none.
                val elapsed = if (start != null && end != null) {
                    (now - start).toFloat() / (end - start)
                } else 0f

                // This is the only small layout, 172 by 140 dp, with the logo drawn over the
                // image. The background falls back to the channel image when the programme has
                // none.
                LiveProgramUiModel(
                    backgroundImage = item.programImage ?: item.imageUrl,
                    logoImage = item.imageUrl,
                    title = item.programTitle,
                    timeRange = if (start != null && end != null) "${formatTime(start)} - ${formatTime(end)}" else null,
                    progress = elapsed.coerceIn(0f,1f),
                    height = 140.dp,
                    width = 172.dp,
                    imageHeight = 92.dp,
                    showLogoOnTop = true
                )
            }

            is LiveChannelVO -> {
                // Progress arrives as a percentage: 45 becomes 0.45. A value of 100 or more, or
                // null, gives null, which hides the bar. The text line is the description, or the
                // name if there is no description, followed by the duration.
                LiveProgramUiModel(
                    backgroundImage = item.imageUrl,
                    logoImage = item.channelUrl,
                    title = item.name,
                    timeRange = "${item.description ?: item.name} ${item.duration}",
                    height = 194.dp,
                    width = 260.dp,
                    imageHeight = 142.dp,
                    showLogoOnTop = false,
                    isEditing = item.editingMode,
                    progress = item.progress?.takeIf { it < 100 }?.let { it / 100f }

                )
            }

            is U7dProgramVO -> {
                // No progress or editing flag is set here, so this card never shows a bar or the
                // delete overlay.
                LiveProgramUiModel(
                    backgroundImage = item.imageUrl,
                    logoImage = item.channelUrl,
                    title = item.name,
                    timeRange = item.description,
                    height = 194.dp,
                    width = 260.dp,
                    imageHeight = 142.dp,
                    showLogoOnTop = false
                )
            }

            is RecordingHorizontalVO -> {
                val start = item.startDate
                val end = item.endDate

                // Unlike the small tile, missing dates give null here, which hides the bar instead
                // of drawing it empty.
                val elapsed = if (start != null && end != null) {
                    (now - start).toFloat() / (end - start)
                } else null

                // When isAvailable holds, the text becomes the "vps.available" wording followed by
                // the formatted end date. Otherwise it is the description. isSeries becomes true
                // only for an explicit true, and null counts as false.
                LiveProgramUiModel(
                    backgroundImage = item.imageUrl,
                    logoImage = item.iconUrl,
                    title = item.name,
                    timeRange = if(isAvailable) WasABI.getWordingString("vps.available") + " " + end?.let { formatDate(it) } else item.description,
                    height = 194.dp,
                    width = 260.dp,
                    imageHeight = 142.dp,
                    showLogoOnTop = false,
                    isEditing = item.editingMode,
                    progress = elapsed?.coerceIn(0f,1f),
                    isSeries = item.isSeries == true
                )
            }

            is NavigationContentVO -> {
                // Only percentages from 0 to 100 inclusive are kept. A value of 100 therefore
                // shows a full bar here, whereas LiveChannelVO hides it. Cards of this type never
                // have a logo.
                LiveProgramUiModel(
                    backgroundImage = item.imageUrl,
                    logoImage = null,
                    title = item.title,
                    timeRange = item.description ?: item.extraInfo,
                    height = 194.dp,
                    width = 260.dp,
                    imageHeight = 142.dp,
                    showLogoOnTop = false,
                    isEditing = item.editingMode,
                    progress = item.progress?.takeIf { it in 0..100 }?.let { it / 100f }
                )
            }
            else -> {
                // Item types not handled above still render, using the default model.
                LiveProgramUiModel.DEFAULT
            }
        }
    }

    // The card size comes from the model. The height argument is twice the image height, for
    // example 92 dp becomes 184 dp.
    SplitSectionCard(
        modifier = modifier
            .height(model.height)
            .width(model.width),
        onClick = onClick,
        imageContent = {
            LoadImageByUrl(
                url = model.backgroundImage ?: "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            if (model.isEditing) {
                // Edit mode overlay
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.6f)),
                    contentAlignment = Alignment.Center
                ) {
                    // While editing, this overlay replaces the whole other branch, so no logo
                    // badge, tag or progress bar is drawn.
                    Icon(
                        painter = painterResource(R.drawable.ic_delete_v2),
                        contentDescription = "Edit mode",
                        modifier = Modifier.size(36.dp),
                        tint = Color.White
                    )
                }
            } else  {

                // Render Logo on Image if needed
                if (model.showLogoOnTop) {
                    // The logo badge is a 36 dp rounded box, inset 8 dp at the bottom-left of the
                    // image. When the model has no logo, an empty URL is passed.
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .size(36.dp)
                            .align(Alignment.BottomStart)
                            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadImageByUrl(
                            url = model.logoImage ?: "",
                            modifier = Modifier.size(28.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }

                // --- Available-flex overlay (top-right) ---
                if (isAvailable) {
                    // The availability tag is shown for any item type whenever isAvailable holds,
                    // not only for recordings.
                    GenericTag(
                        modifier = Modifier
                            .padding(6.dp)
                            .align(Alignment.TopEnd),
                        backgroundColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                        icon = painterResource(R.drawable.ic_available_time)
                    )
                }

                // --- Is Series Icon (top-right) ---
                if (model.isSeries) {
                    // Both tags use the same top-right alignment and padding, so when both apply
                    // they occupy the same spot and the series tag is drawn last. The progress bar
                    // after them appears only for a non-null progress, as a 2 dp full-width strip
                    // with no stop indicator.
                    GenericTag(
                        modifier = Modifier
                            .padding(6.dp)
                            .align(Alignment.TopEnd),
                        backgroundColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                        icon = painterResource(R.drawable.ic_geyper_seried)
                    )
                }

                // --- Progress bar (bottom, full-width) ---
                model.progress?.let { progress ->
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                            .height(2.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.primaryContainer.copy(0.4f),
                        strokeCap = StrokeCap.Square,
                        gapSize = 0.dp,
                        drawStopIndicator = { }
                    )
                }
            }
        },
        textContent = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Logo (bottom/text area) if not on top
                if (!model.showLogoOnTop && !model.logoImage.isNullOrEmpty()) {

                    // The logo appears in the text area only for the large layouts, and only when
                    // a non-empty URL exists. The non-null assertion relies on the isNullOrEmpty
                    // check just above.
                    LoadImageByUrl(
                        url = model.logoImage!!,
                        modifier = Modifier.size(28.dp),
                        contentScale = ContentScale.Fit,
                    )

                }

                // SpaceBetween pushes the title up and the time line down when both are present.
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title is simply omitted. Otherwise it is cut to one line with an
                    // ellipsis.
                    model.title?.let {
                        GenericText(
                            text = it,
                            type = TextStyleType.BODY_SMALL,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // The secondary line uses the onSecondary colour. It is skipped when null, as
                    // happens for U7dProgramVO without a description.
                    model.timeRange?.let {
                        GenericText(
                            text = it,
                            type = TextStyleType.BODY_SMALL,
                            maxLines = 1,
                            color = MaterialTheme.colorScheme.onSecondary,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        },
        height = model.imageHeight * 2
    )
}
