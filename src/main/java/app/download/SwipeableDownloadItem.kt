/*
 * Draws a download row that can be swiped left to uncover a 56dp action slot behind it. An
 * anchored drag state with two anchors, Start at 0 and Action at minus the slot width in pixels,
 * holds the position, and the content box is offset by it. The isExpanded flag switches the row
 * into selection mode: the row animates open, dragging is disabled, and the slot shows a checkmark
 * instead of the delete icon. Tapping the slot selects the item in selection mode and deletes it
 * otherwise. The local showActions state follows this mode and picks the slot's background colour.
 */
package app.download

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import download.DownloadItem
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableDownloadItem(
    item: DownloadItem,
    isExpanded: Boolean,
    isSelected: Boolean,
    onDeleteClicked: (DownloadItem) -> Unit,
    onItemSelected: ((String) -> Unit)?,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val actionWidth = 56.dp
    // Anchors are measured in pixels, so the dp width is converted with the current density; for
    // example, at density 2.0, 56dp becomes 112px.
    val actionWidthPx = with(density) { actionWidth.toPx() }
    
    // This starts from isExpanded and afterwards changes only in the effect below, which sets it
    // in step with the animation.
    var showActions by remember { mutableStateOf(isExpanded) }
    
    val state = remember { 
        AnchoredDraggableState(initialValue = AnchorState.Start)
    }
    
    // The anchors are set again after every successful composition, so they follow actionWidthPx
    // if the density changes.
    androidx.compose.runtime.SideEffect {
        state.updateAnchors(
            DraggableAnchors {
                AnchorState.Start at 0f
                // A negative anchor moves the content left by one slot width, uncovering the slot
                // at the right end.
                AnchorState.Action at -actionWidthPx
            }
        )
    }

    // This effect restarts whenever isExpanded changes, cancelling any animation still running.
    // When opening, showActions turns true before the slide, so the checkmark is shown as the row
    // opens. When closing, it turns false only after the row is back at Start.
    LaunchedEffect(isExpanded) {
        if (isExpanded) {
            showActions = true
            state.animateTo(AnchorState.Action)
        } else {
            state.animateTo(AnchorState.Start)
            showActions = false
        }
    }

    // The offset is NaN before anchors exist; this maps that case to 0 and recomposes readers only
    // when the value changes.
    val dragProgress by remember {
        derivedStateOf {
            if (state.offset.isNaN()) 0f else state.offset
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .height(94.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (showActions) Color(0xFF1D1D1D) else Color(0xFFE50000)) 
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(actionWidth)
                .fillMaxHeight()
                .clickable(
                    onClick = remember(isExpanded, onItemSelected, item, onDeleteClicked) {
                        {
                            // In selection mode the id goes to onItemSelected, and nothing happens
                            // if that is null; otherwise the tap deletes the item.
                            if (isExpanded) {
                                onItemSelected?.invoke(item.id)
                            } else {
                                onDeleteClicked(item)
                            }
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            if (showActions) {
                DownloadCheckmark(isSelected)
            } else {
                // The delete icon appears only after the content has moved more than 5px left; for
                // example, an offset of -3 hides it and -20 shows it.
                val isDraggingOrOpen = if (dragProgress.isNaN()) false else dragProgress < -5f
                if (isDraggingOrOpen) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = "Eliminar",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset {
                    // The offset is read inside the layout lambda, so dragging moves the content
                    // without recomposing the row.
                    IntOffset(
                        x = state.requireOffset().roundToInt(),
                        y = 0
                    )
                }
                .anchoredDraggable(
                    state = state,
                    orientation = Orientation.Horizontal,
                    enabled = !isExpanded,
                    flingBehavior = AnchoredDraggableDefaults.flingBehavior(
                        state = state,
                        positionalThreshold = { it * 0.4f },
                        animationSpec = tween()
                    )
                )
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF333333))
        ) {
            // The caller's content sits on top of the slot with its own background and covers the
            // slot until it is moved.
            content()
        }
    }
}
