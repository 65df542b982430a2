/*
 * Renders one clickable slideshow card from values the caller has already resolved, and chooses
 * among four layouts from the isWide and hasDescription flags. The sizing modifier picked first
 * sets the card's outer size. Inside it, a full-width image with one faded edge sits in a Box with
 * the title laid over it, and the description and footer are drawn either over the image (wide) or
 * in a column below it (narrow). ProviderLogoAndContentLabels is the shared footer, called from
 * three separate branches. It has no container of its own, so its logo and labels follow the Row
 * or Column the caller wraps around it. No state is held, and any change in the inputs simply
 * recomposes the card.
 */
package ui.slideshow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.utils.EdgeLength
import app.compose.utils.EdgeSide
import app.compose.utils.fadeEdges
import app.playback3.contentLabels
import app.playback3.providerLogo
import app.playback3.title
import app.vo.DurationVO
import app.vo.ParentalVO
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/**
 * The nullable inputs are passed on to child composables without checks here, except imageUrl,
 * where null is turned into an empty string before it reaches LoadImageByUrl.
 */
@Composable
fun SlideShowItem(
    imageUrl: String?,
    subtitle: String?,
    title: String?,
    isWide: Boolean,
    useDefaultLogo: Boolean,
    logoUrl: String?,
    firstLabel: String?,
    secondLabel: String?,
    duration: DurationVO?,
    parental: ParentalVO?,
    number: Int?,
    overview: String?,
    hasDescription: Boolean,
    onClick: () -> Unit,
) {
    // Sizes for the four flag combinations: wide with description fills the width with height
    // capped at 416dp; narrow with description fills the width and takes its height from the
    // content; wide without description is a fixed 444dp wide; the else branch is only narrow
    // without description, at 256dp. The first two grow with the parent, while the last two keep
    // their own width.
    val modifier = when {
        hasDescription && isWide -> Modifier
            .fillMaxWidth()
            .heightIn(max = 416.dp)

        hasDescription && !isWide -> Modifier.fillMaxWidth()
        !hasDescription && isWide -> Modifier
            .width(444.dp)
            .wrapContentHeight()

        else -> Modifier
            .width(256.dp)
            .wrapContentHeight()
    }

    // clickable is chained after the sizing modifier, so the whole sized card takes the click. The
    // container color is the same onSurface color passed to fadeEdges below, so the faded image
    // edge runs into the card background.
    Card(
        modifier = modifier
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onSurface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Children of this Box are drawn in order, so the title or overlay column placed after
            // the image is painted on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                //Image Slide Show
                LoadImageByUrl(
                    imageUrl ?: "",
                    null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fadeEdges(
                            edges = if (isWide) {
                                // Wide cards fade 60% of the width from the start side, which is
                                // where the overlay column is aligned (BottomStart). Narrow cards
                                // fade the bottom 30%, where their title is aligned.
                                mapOf(
                                    EdgeSide.Start to EdgeLength.EdgeLengthFraction(0.6f)
                                )

                            } else {
                                mapOf(
                                    EdgeSide.Bottom to EdgeLength.EdgeLengthFraction(0.3f),
                                )
                            },
                            color = MaterialTheme.colorScheme.onSurface,
                        ),
                    contentScale = ContentScale.FillWidth,
                    alignment = Alignment.TopCenter,
                )

                // Wide cards put the title, description and footer all over the image, in a column
                // capped at 400dp. Because of that, the below-image section further down is
                // skipped for them.
                if (isWide) {
                    Column(
                        modifier = Modifier
                            .widthIn(max = 400.dp)
                            .align(Alignment.BottomStart)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The subtitle value is passed as imageTitleTreatment, not shown as a
                        // separate text line.
                        title(
                            modifier = Modifier.padding(bottom = 8.dp),
                            title = title,
                            imageTitleTreatment = subtitle,
                            isTablet = true,
                            contentScale = ContentScale.Fit
                        )
                        // This if has no braces, so it guards only the GenericText. The Row below
                        // is always emitted.
                        if (hasDescription)
                            GenericText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp),
                                type = TextStyleType.BODY_MEDIUM,
                                text = overview,
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis,
                                color = Color.White
                            )


                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Because the call sits inside a Row, the logo and the labels line up
                            // side by side, 8dp apart, and are vertically centered.
                            ProviderLogoAndContentLabels(
                                useDefaultLogo,
                                logoUrl,
                                hasDescription,
                                firstLabel,
                                secondLabel,
                                duration,
                                parental,
                                number
                            )
                        }
                    }
                } else {
                    // Narrow cards overlay only the title. Without a description it is shifted 8dp
                    // down. offset moves only the drawing, not the measured size, so the content
                    // below does not move.
                    title(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .offset(
                                y = if (!hasDescription) 8.dp else 0.dp
                            )
                            .padding(horizontal = 8.dp),
                        title = title,
                        imageTitleTreatment = subtitle,
                        isTablet = false,
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // Only narrow cards get this section under the image. fillMaxSize lets it take the
            // rest of the height when the outer modifier gives any.
            if (!isWide) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 8.dp,
                            top = 0.dp,
                            end = 8.dp,
                            bottom = 16.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The overview gets a fixed 60dp height, so its box stays the same size
                    // whatever the text length. Up to three lines are shown, with an ellipsis
                    // after that. The footer Row is fixed at 24dp and centered horizontally.
                    if (hasDescription) {
                        GenericText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .height(60.dp),
                            type = TextStyleType.BODY_MEDIUM,
                            text = overview,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            color = Color.White
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(24.dp),
                            horizontalArrangement = Arrangement.spacedBy(
                                space = 8.dp,
                                alignment = Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ProviderLogoAndContentLabels(
                                useDefaultLogo,
                                logoUrl,
                                hasDescription,
                                firstLabel,
                                secondLabel,
                                duration,
                                parental,
                                number
                            )
                        }
                    } else {
                        // Here the footer is placed in a 64dp Column, so the logo sits above the
                        // labels rather than beside them. The content is pushed to the bottom and
                        // centered.
                        Column(
                            modifier = Modifier
                                .height(64.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            ProviderLogoAndContentLabels(
                                useDefaultLogo,
                                logoUrl,
                                hasDescription,
                                firstLabel,
                                secondLabel,
                                duration,
                                parental,
                                number
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * useDefaultLogo overrides logoUrl. When it is set, logoUrl is ignored and providerLogo is called
 * with null at 64dp. Otherwise a 40dp logo is drawn only when logoUrl is non-null, and nothing is
 * drawn when it is null. The labels are emitted in every case.
 */
@Composable
fun ProviderLogoAndContentLabels(
    useDefaultLogo: Boolean,

    logoUrl: String?,
    hasDescription: Boolean,
    firstLabel: String?,
    secondLabel: String?,
    duration: DurationVO?,
    parental: ParentalVO?,
    number: Int?,
) {
    if (useDefaultLogo) providerLogo(
        logoUrl = null,
        modifier = Modifier.size(64.dp)
    )
    else logoUrl?.let {
        providerLogo(
            logoUrl = it,
            modifier = Modifier.size(40.dp)
        )
    }

    // The generic inputs map to named slots: firstLabel becomes rating, secondLabel becomes year
    // and number becomes seasonsCount. The style is LABEL_MEDIUM with a description and
    // LABEL_SMALL without.
    contentLabels(
        modifier = Modifier,
        rating = firstLabel,
        year = secondLabel,
        duration = duration,
        parentalControl = parental,
        seasonsCount = number,
        null,
        textStyle = if (hasDescription) TextStyleType.LABEL_MEDIUM else TextStyleType.LABEL_SMALL
    )
}
