/*
 * Lays out the body of the rent-or-purchase confirmation: a title, the price line, billing notes,
 * a rounded box with availability and device info, legal text, a logo and the confirm button.
 * isRent picks the wording keys and icons throughout, so one layout serves both rentals and
 * purchases. price may be null, and the price text and button wording then fall back to forms
 * without a number. onConfirm is wired only to the button.
 */
package app.vps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.drm.PlaybackHelper
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import ui.components.generic.CustomFillButton
import ui.components.generic.GenericImage
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
internal fun TransactionalModalContent(
    innerPadding: PaddingValues,
    title: String,
    isRent: Boolean,
    price: Float?,
    onConfirm: () -> Unit,
    durationMillis: Long?
) {
    // Padding is applied before verticalScroll, so the sheet's inner padding and the 16 dp margin
    // stay fixed and only the content inside them scrolls.
    Column(
        modifier = Modifier

            .fillMaxSize()
            .padding(paddingValues = innerPadding)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GenericText(
            text = title,
            type = TextStyleType.TITLE_LARGE,
            color = Color.White,
            modifier = Modifier.padding(bottom = 18.dp),
            isHeading = true,
            singleLine = true
        )

        // The price line shows a ticket icon, then the rent or purchase lead-in, then the amount
        // in the theme's primary colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ticket_v2),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                tint = Color.White
            )
            GenericText(
                previewText = if (isRent) "vps.rent.by" else "vps.purchase.by",
                type = TextStyleType.BODY_MEDIUM,
                color = Color.White,
                singleLine = true
            )
            // A price of 3.99 renders as "3.99€" through the float's string form; with no price
            // the text is empty and only the lead-in shows.
            GenericText(
                text = price?.let { "$it€" } ?: "",
                type = TextStyleType.BODY_MEDIUM,
                color = MaterialTheme.colorScheme.primary,
                singleLine = true
            )
        }

        // isRent selects the billing-note key, matching the lead-in chosen above.
        GenericText(
            previewText = if (isRent) "vps.rent.info.bill" else "vps.buy.info.bill",
            type = TextStyleType.BODY_SMALL,
            color = Color.LightGray,
            modifier = Modifier.padding(bottom = 20.dp)
        )

        // clip comes before background so the fill takes the 16 dp rounded shape, and the trailing
        // padding insets both rows from that fill.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .clip(shape = RoundedCornerShape(16.dp))
                .background(color = MaterialTheme.colorScheme.onTertiaryContainer)
                .padding(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rentals show the rental-period icon, purchases the infinite one.
                Icon(
                    painter = painterResource(id = if (isRent) R.drawable.ic_rent_48_text else R.drawable.ic_infinite_v2),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
                // durationMillis is divided by 3,600,000 with Long division and the hour count
                // fills the rental wording's format slot, so 172,800,000 ms gives "48" and
                // 5,400,000 ms truncates to "1"; purchases use a fixed wording with no argument.
                GenericText(
                    // rental period is shown in hours
                    text = if (isRent) PlaybackHelper.getWordingString("vps.rentAvailableRakuten").format(
                        (durationMillis?.div(3600000)).toString()
                    ) else PlaybackHelper.getWordingString("vps.purchaseAvailableRakuten"),
                    type = TextStyleType.BODY_MEDIUM,
                    color = Color.White
                )
            }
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
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
                // This availability line uses the same key for rentals and purchases.
                GenericText(
                    previewText = "vps.rentWhereRakuten",
                    type = TextStyleType.BODY_MEDIUM,
                    color = Color.White
                )
            }
        }

        // Rentals and purchases each get their own legal-text key.
        GenericText(
            previewText = if (isRent) "vps.conditions.tvod" else "vps.buyLegalRakuten",
            type = TextStyleType.BODY_SMALL,
            color = Color.LightGray,
            modifier = Modifier.padding(top = 18.dp)
        )

        // align overrides the column's Start alignment, so the logo and the button are the only
        // centred children.
        GenericImage(
            painter = painterResource(id = R.drawable.rakuten_logo),
            modifier = Modifier
                .size(86.dp)
                .align(alignment = Alignment.CenterHorizontally)
                .padding(top = 8.dp, bottom = 16.dp)
        )

        // Branch order matters: both price branches come first, so a known price is always
        // formatted into the label, such as 4.99 into the rent or purchase wording. The isRent and
        // else branches run only when there is no price, and their wordings are used without
        // formatting.
        CustomFillButton(
            text = when {
                price != null && isRent -> WasABI.getWordingString("details.rent.v2").format(
                    price
                )

                price != null -> WasABI.getWordingString("details.purchase.v2").format(price)
                isRent -> WasABI.getWordingString("details.rent")
                else -> WasABI.getWordingString("details.buy")
            },
            label = null,
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            icon = ImageVector.vectorResource(id = R.drawable.ic_rent_purchase_v2),
            onClick = onConfirm,
        )
    }
}
