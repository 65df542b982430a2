/*
 * Renders one navigation row as a header, a horizontally scrolling list of items and, for blurred
 * or limited rows, a bottom button. Values derived from the row's items and header fields are
 * remembered, so they are recomputed only when their keys change. These values drive the initial
 * scroll effect, the header visibility and the edit toggle. Header and bottom-button clicks pass
 * onActionClick to helper lambdas, and LazyRowContent builds the items with both callbacks. One
 * LazyListState is shared by the scroll effect, the LazyRow and its snap fling behavior.
 */
package app.ui.row

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.utils.EdgeLength
import app.compose.utils.EdgeSide
import app.compose.utils.fadeEdgesWithDefaultColor
import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.content.model.Playable
import app.content.model.Section
import app.content.model.ShowAllEpgVO
import app.content.model.ShowAllLineupVO
import app.content.model.SmallHorizontalVO
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import navigation2.Destination
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.SecondaryButton
import ui.components.generic.TextStyleType

/**
 * selectable picks the close or edit icon in the header and is also handed to the toggle lambda
 * and the item content builder; rowIndex is only passed through to LazyRowContent.
 */
@Composable
public fun ContentRow(
  row: NavigationRowVO,
  rowIndex: Int,
  selectable: Boolean,
  onActionClick: (Destination, ActionItem?) -> Unit,
  onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
  modifier: Modifier? = null
) {
  // Create a LazyListState
  val rowState = rememberLazyListState()
  
  // Edge fading of the row, computed once
  val fadeSizes: Map<EdgeSide, EdgeLength.EdgeLengthDp> = remember {
    if (row.blurBackground) {
      // Rows with a blurred background are not faded
      emptyMap()
    } else {
      // Both edges fade over 12 dp, and the map goes to fadeEdgesWithDefaultColor on the LazyRow.
      mapOf(
        EdgeSide.Start to EdgeLength.EdgeLengthDp(12.dp),
        EdgeSide.End to EdgeLength.EdgeLengthDp(12.dp),
      )
    }
  }

  // True when any item is a ShowAllEpgVO or ShowAllLineupVO, and it becomes shouldAnimate for the
  // scroll effect.
  val hasLargeItems = remember(row.items) { row.items.any { it is ShowAllEpgVO || it is ShowAllLineupVO } }
  // indexOfFirst yields -1 when no SmallHorizontalVO exists, and that -1 is passed on unchanged as
  // targetIndex; items [Playable, SmallHorizontalVO] give 1.
  val smallItemIndex = remember(row.items) { row.items.indexOfFirst { it is SmallHorizontalVO } }
  
  // The smart cast lets isAvailable() run only on Playable items, and one available Playable is
  // enough to make the edit toggle act.
  val isActionToggleActive = remember(row.items) { row.items.any { it is Playable && it.isAvailable() } }
  
  // Scroll the row when its id or items change
  LaunchedEffect(row.id, hasLargeItems, smallItemIndex) {
    // The keys are derived values, so the effect restarts only when the id, hasLargeItems or
    // smallItemIndex changes. A restart cancels the running effect, and a new items list that
    // leaves both derived values the same does not restart it.
    ScrollToItemEffect(
      shouldAnimate = hasLargeItems,
      targetIndex = smallItemIndex,
      listState = rowState
    )
  }

  // Any one of the five fields turns the header on. With no title or subtitle but isEditable true,
  // the header still shows, so the edit icon stays reachable.
  val shouldShowHeader = remember(row.title, row.subtitle, row.hasMoreItems, row.blurBackground, row.isEditable) {
    !row.title.isNullOrEmpty() || !row.subtitle.isNullOrEmpty() || row.hasMoreItems || row.blurBackground || row.isEditable
  }

  // This is built on every recomposition but is applied through then() only when the row has a
  // blurred background.
  val rowBackgroundModifier = Modifier
    .background(
      Brush.verticalGradient(listOf(Color.Black, Color(0xCBFF7900), Color.Black))
    )

  // A null modifier falls back to the empty Modifier before the width and background are chained.
  Box(
    (modifier ?: Modifier)
      .fillMaxWidth()
      .then(if (row.blurBackground) rowBackgroundModifier else Modifier),
    contentAlignment = Alignment.TopStart
  ) {
    Column(
      Modifier
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
    ) {
      // Header with the title and the row actions
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .height(if (shouldShowHeader) 56.dp else 0.dp)
          .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
      ) {
        // When the header is off, the 0 dp row is still composed and holds only an empty
        // full-width Box.
        if (shouldShowHeader) {
          Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
          ) {
            if (!row.imageUrl.isNullOrBlank()) {
              LoadImageByUrl(
                url = row.imageUrl,
                modifier = Modifier
                  .padding(end = 8.dp)
                  .size(36.dp),
              )
            }
            Column(
              verticalArrangement = Arrangement.Top,
            ) {
              // An empty or null title falls back to moreItemsTitle, then to an empty string;
              // title "" with moreItemsTitle "More" shows "More".
              GenericText(
                text = row.title.orEmpty().ifEmpty { row.moreItemsTitle.orEmpty() },
                type = TextStyleType.TITLE_MEDIUM,
                singleLine = true,
              )
              if (!row.subtitle.isNullOrEmpty()) {
                GenericText(
                  text = row.subtitle,
                  type = TextStyleType.BODY_SMALL
                )
              }
            }
          }

          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
          ) {
            // Blurred rows hide this arrow even when they have more items, because they get the
            // bottom SecondaryButton instead.
            if (row.hasMoreItems && !row.blurBackground) {
              IconButton(
                onClick = { ContentActionLambda(row, onActionClick).invoke() }
              ) { Icon(painterResource(R.drawable.ic_vector), null, tint = Color(0xFF999999)) }
            }

            if (row.isEditable) {
              // The edit toggle acts only when the toggle is active: in edit mode it sends a
              // RowDestination (edit off), otherwise a GridRowDestination (edit on).
              IconButton(
                onClick = { if (isActionToggleActive) ToggleActionLambda(selectable, onActionClick, row).invoke() }
              ) {
                // Color.Unspecified keeps the edit drawable's own colours, while the close icon
                // shown in selectable mode is tinted white.
                Icon(
                  painterResource(if (selectable) R.drawable.ic_close_black else R.drawable.ic_edit_geyper),
                  null,
                  tint = if (selectable) Color.White else Color.Unspecified
                )
              }
            }
          }
        } else {
          Box(modifier = Modifier.fillMaxWidth())
        }
      }

      // This list shares rowState with the scroll effect and the snap fling, so scrolls started in
      // code and user flings move the same position. Its 16 dp content padding lines up with the
      // header's horizontal padding.
      LazyRow(
        modifier = Modifier
          .fadeEdgesWithDefaultColor(edges = fadeSizes),
        state = rowState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = rememberSnapFlingBehavior(rowState),
        // Items of the row
        content = LazyRowContent(row, rowIndex, selectable, onActionClick, onItemClick))

      // Without an action on the row, the button falls back to a wording title; a limited row
      // sends the empty plain elements destination on click, any other the row's action.
      if (row.blurBackground || row.numElementsLimited) {
        val rowBottomAction = row.action
        // A non-null action whose title is null also falls back to the wording string.
        val bottomActionText = rowBottomAction?.title
          ?: WasABI.getWordingString("mycontent.recordings.all")
        SecondaryButton(
          text = bottomActionText,
          modifier = Modifier.padding(start = 32.dp, top = 16.dp, bottom = 16.dp),
          onClick = {
            ClosableActionLambda(row, onActionClick).invoke()
          }
        )
      }
    }
  }
}
