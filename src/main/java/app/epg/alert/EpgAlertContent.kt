/*
 * Draws the body of an EPG program alert with Compose. It shows a wide program image, the title,
 * and a row with the logo and labels for duration, parental rating and time range. Below that come
 * a reminder line with an alert icon and a full-width watch button. All data comes from the
 * EpgProgramVO given at construction, and the texts come from WasABI wording keys. Calling invoke
 * with the surrounding inner padding renders it, and the button only calls onWatchClick.
 */
package app.epg.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.channels.formatTime
import app.vo.DurationVO
import app.vo.ParentalVO

import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI

import app.playback3.contentLabels
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType

// Body of the EPG alert modal: program image, title, labels, reminder notice and watch button.
internal class EpgAlertContent(val epgProgram: EpgProgramVO, val onWatchClick: () -> Unit) {
   @Composable
   operator fun invoke(innerPadding: PaddingValues) {
      Column(
         modifier = Modifier.padding(innerPadding).padding(16.dp),
         verticalArrangement = Arrangement.SpaceBetween,
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
         ) {
            // The image fills the width but is capped at 200dp tall.
            LoadImageByUrl(epgProgram.imageUrl, null, Modifier.fillMaxWidth().heightIn(max = 200.dp), contentScale = ContentScale.FillWidth);
            GenericText(Modifier.fillMaxWidth(), TextStyleType.TITLE_MEDIUM, text = epgProgram.title, textAlign = TextAlign.Left);
            Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.CenterVertically
            ) {
               // The logo is 32dp wide and kept square by the 1:1 aspect ratio.
               LoadImageByUrl(epgProgram.logoUrl, null, Modifier.padding(horizontal = 8.dp).width(32.dp).aspectRatio(1.0F, false), contentScale = ContentScale.FillWidth);
               // This is null when parentalRating is absent or not numeric; for example, "12"
               // becomes 12.
               val rating: Int? = epgProgram.parentalRating?.toIntOrNull();
               val parental: ParentalVO = ParentalVO(rating, WasABI.getParentalLevel(rating).color);
               val startTime: Long = epgProgram.startTime;
               val endTime: Long = epgProgram.endTime;
               // Program length in whole minutes.
               val duration: Long = Math.abs(endTime - startTime) / 60000;
               // Example: 10:00 to 11:30 is 5,400,000 ms, which is 90 minutes, so 1 hour and 30
               // minutes. abs keeps the length positive if endTime comes before startTime.
               val hours: Long = duration / 60;
               val minutes: Long = duration % 60;
               val durationText: String;
               // Zero parts are dropped: 90 gives "1h 30 min", 120 gives "2h", 45 gives "45 min"
               // and 0 gives "0 min".
               if (hours > 0L && minutes > 0L) {
                  durationText = hours.toString() + "h " + minutes + " min";
               } else if (hours > 0L) {
                  durationText = hours.toString() + "h";
               } else {
                  durationText = minutes.toString() + " min";
               }

               // Only the duration, parental and time-range slots are filled. The time range is a
               // single label made of start and end, each passed through formatTime and joined by
               // " - ".
               contentLabels(Modifier, null, null, DurationVO(null, durationText), parental, null, listOf(formatTime(startTime) + " - " + formatTime(endTime)));
            }

            Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.CenterVertically
            ) {
               // A 16dp white alert icon with 4dp padding sits before the reminder text.
               Icon(ImageVector.vectorResource(R.drawable.ic_alert_selected), null, Modifier.padding(4.dp).size(16.dp), Color.White);
               GenericText(Modifier.fillMaxWidth(), TextStyleType.BODY_LARGE, text = WasABI.getWordingString("alerts.reminder"));
            }

            val watchText: String = WasABI.getWordingString("alerts.watch");
            // The button never shows a loading state, and onWatchClick is passed through as its
            // click handler.
            PrimaryButton(
               text = watchText,
               icon = ImageVector.vectorResource(R.drawable.ic_play_mini),
               contentColor = MaterialTheme.colorScheme.primary,
               modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
               isLoading = false,
               onClick = onWatchClick
            );
         }
      }
   }
}
