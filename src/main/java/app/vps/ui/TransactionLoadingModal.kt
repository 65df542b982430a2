/*
 * Shows a bottom sheet, or a dialog on tablets, that follows a rent or purchase transaction. While
 * `completed` is false it shows the title and an animated "booking" line. Once `completed` is true
 * it shows a confirmation, an availability box with a computed end date for rentals, and a
 * countdown. Data comes in through `transaction` and `completed`, and the user's choice goes out
 * through `onTransactionAction` to play or `dismissOnResponse` to close. A local flag, set when
 * either button is pressed, disables the countdown so it cannot act after that.
 */
package app.vps.ui

import app.compose.utils.getPreviewCompatibleWording
import app.vps.TransactionVO
import com.orange.es.orangetv.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.components.generic.CountdownProgressBar
import ui.components.generic.GenericBottomSheet
import ui.components.generic.CustomFillButton
import ui.components.generic.CustomOutlinedButton
import ui.components.generic.GenericImage
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Shows `text` followed by an ellipsis that grows from zero to three dots and then starts again,
 * one step every 500 ms.
 */
@Composable
fun AnimatingDotsText(text: String) {
    // Holds only the dot suffix. Because it is remembered, the cycle keeps its place across
    // recompositions.
    val animationValue = remember { mutableStateOf("") }

    // Keyed on Unit, so the loop starts once when the composable enters composition. It is
    // cancelled at the `delay` suspension point when the composable leaves, which keeps the
    // endless `while (true)` from leaking.
    LaunchedEffect(Unit) {
        while (true) {
            // Steps through the cycle "" → "." → ".." → "..." → "". Any other value falls back to
            // "", which restarts the cycle.
            animationValue.value = when (animationValue.value) {
                "" -> "."
                "." -> ".."
                ".." -> "..."
                "..." -> ""
                else -> ""
            }
            delay(500)
        }
    }

    // Trailing dots are stripped from the input first, so a wording that already ends in "..." is
    // not doubled. For example, "Reservando tu butaca..." becomes "Reservando tu butaca" plus the
    // current 0–3 dots.
    Text(
        text = text.trimEnd('.') + animationValue.value,
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun TransactionLoadingModal(
    transaction: TransactionVO,
    completed: Boolean,
    isTablet: Boolean,
    onTransactionAction: () -> Unit,
    dismissOnResponse: () -> Unit
) {
    // Both the dismiss request and the dismiss callback go to `dismissOnResponse`, so closing the
    // sheet by any route reports the same way as "watch later".
    GenericBottomSheet(

        onDismissRequest = dismissOnResponse,
        hasTitle = false,
        onDismiss = dismissOnResponse,
        height = 90f,
        useDialog = isTablet,

        ) {
        // SpaceBetween, together with the weighted column below, pins the logo and buttons to the
        // bottom while the text area takes the remaining height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            val isRent = transaction.isRent
            // Remembered inside the sheet content, so it lasts only while that content stays
            // composed. It is set by either button, and it turns the countdown off.
            val isAlertShown = remember { mutableStateOf(false) }
            // weight(1f) plus verticalScroll lets long content scroll inside the remaining space
            // instead of pushing the buttons off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GenericText(
                    text = transaction.movieTitle ?: "",
                    type = TextStyleType.HEADLINE_MEDIUM,
                    isHeading = true,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(bottom = 18.dp)
                )
                    // Chooses between the finished view (confirmation, details, countdown) and the
                    // pending view (animated booking line).
                    if(completed){
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom=2.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            Icon(
                                painter = painterResource(id = R.drawable.ic_green_check_v2),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.onSecondaryContainer

                            )
                            // The wording key depends on `isRent`, so rentals and purchases get
                            // different confirmation text.
                            GenericText(
                                type = TextStyleType.BODY_MEDIUM,
                                previewText = if(isRent) "vps.rent.completed" else "vps.purchase.completed",
                                overflow = TextOverflow.Ellipsis,
                                color = MaterialTheme.colorScheme.onSecondaryContainer
                            )
                   }
                        GenericText(
                            modifier = Modifier.padding(bottom = 16.dp),
                            type = TextStyleType.LABEL_SMALL,
                            previewText = if(isRent) "vps.rent.info.bill" else "vps.buy.info.bill",
                            color = Color.LightGray
                        )
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .background(MaterialTheme.colorScheme.onTertiaryContainer)
                                .padding(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A rental shows the rent icon and a purchase shows the infinite
                                // icon, matching the time-limited or permanent availability text
                                // next to it.
                                Icon(
                                    painter = painterResource(id = if (isRent) R.drawable.ic_rent_48_text else R.drawable.ic_infinite_v2),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end=12.dp)
                                        .size(20.dp),
                                    tint = Color.White
                                )
                                // Stays null when there is no pricing info. Only the rent branch
                                // below reads it.
                                var date: String? = null
                                if (transaction.pricingInfo != null){
                                    val locale = Locale("es", "ES")
                                    // Spanish pattern giving weekday, day, "de", month, "a las"
                                    // and a 24-hour time. The fixed locale keeps day and month
                                    // names in Spanish whatever the device language is.
                                    val rentDate = SimpleDateFormat("EEEE d 'de' MMMM 'a las' HH:mm", locale)
                                    // Adds `rentAvailable` to the current epoch milliseconds, so
                                    // it is read as a millisecond offset, and 0 is used when it is
                                    // null. For example, an offset of 7 200 000 gives a time two
                                    // hours from now. The first character is then uppercased,
                                    // because the formatter gives the weekday in lower case.
                                    val formatedString = rentDate.format( Date(System.currentTimeMillis() + (transaction.pricingInfo.rentAvailable ?: 0L))).run {
                                        if (isNotEmpty()) this[0].uppercase(locale) + substring(1) else this
                                    }
                                    date = formatedString
                                }
                                // A purchase uses a fixed wording. A rental feeds the computed
                                // `date` into the wording's format placeholder through
                                // String.format.
                                val templatedString = if(!isRent) {
                                    getPreviewCompatibleWording("vps.purchaseAvailableRakuten2", "Tienes este contenido disponible de manera permanente")
                                } else {
                                   String.format(getPreviewCompatibleWording("vps.rentAvailableRakuten2", "Tienes este contenido disponible hasta el Viernes 6 de diciembre a las 21:23"),date)
                                }
                                GenericText(
                                    type = TextStyleType.BODY_SMALL,
                                    text = templatedString
                                )
                            }
                            // The second row always shows the same device-availability wording,
                            // whether the item was rented or bought.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_device_all_v2),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end=12.dp)
                                        .size(20.dp),
                                    tint = Color.White
                                )
                                GenericText(
                                    type = TextStyleType.BODY_SMALL,
                                    previewText = "vps.rentWhereRakuten2"
                                )
                            }
                        }
                        GenericText(
                            modifier = Modifier
                                .align(alignment = Alignment.CenterHorizontally)
                                .padding(top=16.dp),
                            type = TextStyleType.TITLE_SMALL,
                            previewText = "vps.movie.starts.in",
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center
                        )
                        // Reaching the end of the countdown calls `onTransactionAction`, the same
                        // action as the play button. Passing `!isAlertShown` disables it once the
                        // user has pressed either button, so the action is not triggered a second
                        // time.
                        CountdownProgressBar(
                            size = 100f,
                            modifier = Modifier
                                .align(alignment = Alignment.CenterHorizontally)
                                .padding(vertical = 16.dp),
                            progressColor = MaterialTheme.colorScheme.primary,
                            trackColor = Color.Transparent,
                            strokeWidth = 10f,
                            onDismiss = {
                                onTransactionAction()
                            },
                            enabled = !isAlertShown.value
                        )
                }else {
                    // The pending branch shows only the ticket icon and the animated booking text.
                    // No details or countdown are shown until `completed` turns true.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom=2.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Icon(
                            painter = painterResource(id = R.drawable.ic_ticket_v2),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                        // The fallback wording already ends in dots, and AnimatingDotsText trims
                        // them before adding its own animated ones.
                        AnimatingDotsText(getPreviewCompatibleWording("vps.booking.seat", "Reservando tu butaca..."))
                   }
                }
            }
            // This column is outside the weighted, scrolling area, so the logo and buttons stay
            // visible at the bottom in both states.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                GenericImage(
                    painter = painterResource(id = R.drawable.rakuten_logo),
                    modifier = Modifier
                        .size(86.dp)
                        .align(alignment = Alignment.CenterHorizontally)

                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // Enabled only after completion. It sets the flag first, which stops the
                    // countdown, and then closes through `dismissOnResponse`.
                    CustomOutlinedButton(
                        text = getPreviewCompatibleWording("vps.watch.later", "Ver más tarde"),
                        onClick = {
                            isAlertShown.value = true
                            dismissOnResponse()
                        }, enabled = completed
                    )
                    // Enabled only after completion. It sets the flag so the countdown cannot also
                    // fire, and then calls `onTransactionAction` directly.
                    CustomFillButton(
                        text = getPreviewCompatibleWording("vps.play", "Ver ahora"),
                        icon = ImageVector.vectorResource(R.drawable.ic_play_v2),
                        enabled = completed,
                        label = null,
                        onClick = {
                            isAlertShown.value = true
                            onTransactionAction()
                        }
                    )
                }
            }
        }
    }
}
