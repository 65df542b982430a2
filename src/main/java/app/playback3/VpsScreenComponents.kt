/*
 * Stateless composables that turn detail values into rows, columns and buttons, with every visible
 * string taken from WasABI wording keys. contentLabels filters its inputs into a label list and
 * puts verticalDivider between entries, and overview hands its availability line to expiration.
 * actionButtons and secondaryActionButtons map each action to a label, icon or price and forward
 * clicks through sendIntent. They keep no state of their own, and lists are drawn in the order
 * given.
 */
@file:JvmName("VpsScreenComponents")

package app.playback3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.CloseIconButton
import app.ui.components.NorvaRenLabel
import app.ui.components.ShareIconButton
import app.vo.DurationVO
import app.vps.DetailAction
import app.vps.PricingVo
import app.vps.findEstPricing
import app.vps.findStreamingPricing
import app.vps.VpsUiState
import ui.components.generic.CustomFillButton
import ui.components.generic.CustomOutlinedButton
import app.vo.ParentalVO
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import java.text.SimpleDateFormat
import java.util.Date
import ui.components.generic.GenericImage
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/**
 * The content detail screen's building blocks, also drawn by the slideshow and the programme
 * modal: title (image treatment or text), provider logo, the labels row and its divider, the
 * overview and the toolbar over the header.
 */

/** The title treatment image when there is one, else the title as text. */
@Composable
fun title(
    modifier: Modifier = Modifier,
    title: String?,
    imageTitleTreatment: String?,
    isTablet: Boolean,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // An empty treatment URL counts as missing, so "" falls back to the text title rather than an
    // empty image box.
    if (!imageTitleTreatment.isNullOrEmpty()) {
        // The box is fixed at 400×120 dp on tablets and 240×80 dp otherwise, and contentScale (Fit
        // by default) keeps the image's aspect inside it.
        LoadImageByUrl(
            url = imageTitleTreatment,
            contentDescription = title,
            modifier = modifier
                .width(if (isTablet) 400.dp else 240.dp)
                .height(if (isTablet) 120.dp else 80.dp),
            fillMaxSize = false,
            contentScale = contentScale,
        )
    } else {
        // The caller's modifier goes to whichever branch draws, so its padding or alignment holds
        // for both; long titles stop at two lines.
        GenericText(
            modifier = modifier,
            type = if (isTablet) TextStyleType.HEADLINE_MEDIUM else TextStyleType.TITLE_LARGE,
            text = title,
            bold = true,
            maxLines = 2,
        )
    }
}

/** The provider's logo; with no URL, the logo of the service the screens show by default. */
@Composable
fun providerLogo(logoUrl: String?, modifier: Modifier = Modifier) {
    // Only null selects the bundled drawable; an empty string still goes to LoadImageByUrl.
    if (logoUrl == null) {
        GenericImage(painter = painterResource(R.drawable.rakuten_logo), modifier = modifier)
    } else {
        LoadImageByUrl(url = logoUrl, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)
    }
}

/** Rating, year, duration, parental badge, seasons and genres in one row, divided. */
@Composable
fun contentLabels(
    modifier: Modifier = Modifier,
    rating: String?,
    year: String?,
    duration: DurationVO?,
    parentalControl: ParentalVO?,
    seasonsCount: Int?,
    genre: List<String>? = null,
    textStyle: TextStyleType = TextStyleType.LABEL_MEDIUM,
) {
    // listOfNotNull drops nulls, empty strings and a season count of 0 or less, e.g. rating "",
    // year "2020", seasonsCount 2, genre ["Drama"] gives ["2020", "2 <season wording>", "Drama"].
    // Genres are appended after that filter, so empty genre strings are kept.
    val labels = listOfNotNull(
        rating?.takeIf { it.isNotEmpty() },
        year?.takeIf { it.isNotEmpty() },
        duration?.durationInText?.takeIf { it.isNotEmpty() },
        seasonsCount?.takeIf { it > 0 }?.let { "$it ${WasABI.getWordingString("modalCategory.searchSeason.title")}" },
    ) + genre.orEmpty()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A divider comes before every label but the first, so n labels get n-1 dividers.
        labels.forEachIndexed { index, label ->
            if (index > 0) verticalDivider()
            GenericText(type = textStyle, text = label, singleLine = true)
        }
        parentalControl?.let {
            // The parental badge gets a leading divider only when some label comes before it, so a
            // badge alone has none.
            if (labels.isNotEmpty()) verticalDivider()
            NorvaRenLabel(it, textStyle)
        }
    }
}

/** The thin bar between two labels. */
@Composable
fun verticalDivider() {
    // An empty 1×12 dp gray Row serves as the bar; the gap on each side comes from the parent's
    // spacedBy.
    Row(
        modifier = Modifier
            .width(1.dp)
            .height(12.dp)
            .background(Color.Gray)
    ) {}
}

/** The synopsis, genres, audio and subtitle languages and the end of availability. */
@Composable
fun overview(
    overview: String,
    genre: List<String>?,
    audio: String?,
    subtitle: String?,
    expiration: Long?,
    isAudioSubtitleVisible: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        GenericText(type = TextStyleType.BODY_MEDIUM, text = overview)
        // Genres are joined with ", ", e.g. ["Drama", "Crime"] gives "Drama, Crime"; a null or
        // empty list draws nothing.
        if (!genre.isNullOrEmpty()) GenericText(type = TextStyleType.BODY_SMALL, text = genre.joinToString(", "), color = Color.Gray)
        // Each language line needs both the flag and a non-null value; a null value skips only its
        // own line.
        if (isAudioSubtitleVisible) {
            audio?.let { GenericText(type = TextStyleType.BODY_SMALL, text = it, color = Color.Gray) }
            subtitle?.let { GenericText(type = TextStyleType.BODY_SMALL, text = it, color = Color.Gray) }
        }
        expiration?.let {
            // The value is read as epoch milliseconds and formatted dd/MM/yyyy in the device's
            // default time zone, so the day shown can differ between zones; a new formatter is
            // built on each recomposition.
            expiration(WasABI.getWordingString("vps.available") + " " + SimpleDateFormat("dd/MM/yyyy").format(Date(it)))
        }
    }
}

@Composable
fun expiration(text: String) {
    // Same gray label style as the other secondary texts; overview passes the already prefixed
    // date.
    GenericText(type = TextStyleType.LABEL_MEDIUM, text = text, color = Color.Gray)
}

/** Share and close over the top of the header. */
@Composable
fun vpsToolbar(onContentClick: () -> Unit, onBackPressed: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Arrangement.spacedBy(16.dp, Alignment.End) packs both 32 dp buttons against the right
        // edge, share before close.
        ShareIconButton(Modifier.size(32.dp), onContentClick)
        CloseIconButton(Modifier.size(32.dp), onBackPressed)
    }
}

/**
 * The content's main buttons in order, the first one filled. Rent and buy also report which
 * transaction ("rent" or "purchase") their click opens.
 */
@Composable
fun actionButtons(
    actions: List<DetailAction.NavigationAction>,
    pricingInfo: List<PricingVo>?,
    modifier: Modifier,
    spacing: Arrangement.Horizontal,
    isTablet: Boolean,
    sendIntent: (DetailAction) -> Unit,
    onRentAction: (String) -> Unit,
) {
    Row(modifier, horizontalArrangement = spacing, verticalAlignment = Alignment.CenterVertically) {
        // The index only chooses the button style; the order of actions is the order of buttons.
        actions.forEachIndexed { index, action ->
            val navAction = when (action) {
                is DetailAction.NavigationAction.PlayAction -> action.navigationAction
                is DetailAction.NavigationAction.ContinueAction -> action.navigationAction
                is DetailAction.NavigationAction.OrderTicketAndPlayAction -> action.navAction
                is DetailAction.NavigationAction.OrderTicketAndContinueAction -> action.navigationAction
                is DetailAction.NavigationAction.PlayEpisodeAction -> action.navigationAction
                is DetailAction.NavigationAction.RentAction -> action.navigationAction
                is DetailAction.NavigationAction.PurchaseAction -> action.navigationAction
                is DetailAction.NavigationAction.SubscribeAction -> action.navigationAction
                is DetailAction.NavigationAction.ThirdPartyAction -> action.navAction
                // WhereToWatchAction has no navigation action, so navAction is null and the text
                // falls back to the "vps.whereToWatch" wording.
                DetailAction.NavigationAction.WhereToWatchAction -> null
            }
            // Rent and buy show their price from the matching pricing.
            val price = when (action) {
                is DetailAction.NavigationAction.RentAction -> pricingInfo?.findStreamingPricing()?.price
                is DetailAction.NavigationAction.PurchaseAction -> pricingInfo?.findEstPricing()?.price
                else -> null
            }
            // The navigation title is a wording key whose text is used as a format string with
            // price as its only argument, so a placeholder in the wording shows the price inline.
            val text = navAction?.title?.let { WasABI.getWordingString(it).format(price) } ?: WasABI.getWordingString("vps.whereToWatch")
            // sendIntent runs first on every click; the transaction callback follows only for rent
            // and purchase.
            val onClick = {
                sendIntent(action)
                if (action is DetailAction.NavigationAction.RentAction) onRentAction("rent")
                if (action is DetailAction.NavigationAction.PurchaseAction) onRentAction("purchase")
            }
            // Tablets get a fixed 220 dp width so buttons line up; on phones the button takes its
            // own width.
            val buttonModifier = if (isTablet) Modifier.width(220.dp) else Modifier
            if (index == 0) {
                // The price label uses two decimals in the default locale, e.g. 3.99 gives "3.99
                // €", or "3,99 €" under a Spanish locale; no price means no label.
                CustomFillButton(text = text, modifier = buttonModifier, icon = null, label = price?.let { "%.2f €".format(it) }, onClick = onClick)
            } else {
                CustomOutlinedButton(text = text, modifier = buttonModifier, label = price?.let { "%.2f €".format(it) }, onClick = onClick)
            }
        }
    }
}

/**
 * The content's secondary buttons (wish list, trailer, where to watch, download); the wish list
 * ones carry the screen's recommendation source.
 */
@Composable
fun secondaryActionButtons(
    secondaryActions: List<DetailAction.ContentAction>,
    uiState: VpsUiState,
    modifier: Modifier,
    source: String,
    sendIntent: (DetailAction) -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
        for (action in secondaryActions) {
            // Add and remove share the same wording and differ only by icon, so the icon alone
            // tells the current wish list state.
            val (text, icon) = when (action) {
                is DetailAction.ContentAction.AddToWishList -> WasABI.getWordingString("vps.wishList") to R.drawable.ic_add
                is DetailAction.ContentAction.RemoveFromWishList -> WasABI.getWordingString("vps.wishList") to R.drawable.ic_fav_check
                DetailAction.ContentAction.TrailerAction -> WasABI.getWordingString("vps.trailer") to R.drawable.ic_trailer_v2
                DetailAction.ContentAction.WhereToWatchContentAction -> WasABI.getWordingString("vps.whereToWatch") to R.drawable.ic_play_v2
                DetailAction.ContentAction.Download -> {
                    // A known progress is appended as a percent, e.g. 45 gives "<download wording>
                    // 45%"; null shows the wording alone.
                    val progress = uiState.vpsVo?.downloadProgress
                    (if (progress != null) "${WasABI.getWordingString("vps.download")} $progress%" else WasABI.getWordingString("vps.download")) to R.drawable.ic_download_v2
                }
            }
            // The wish list actions are rebuilt with this screen's source in place of the one they
            // carried, keeping their content id; other actions are sent unchanged.
            val sent = when (action) {
                is DetailAction.ContentAction.AddToWishList -> DetailAction.ContentAction.AddToWishList(action.externalContentId, source)
                is DetailAction.ContentAction.RemoveFromWishList -> DetailAction.ContentAction.RemoveFromWishList(action.externalContentId, source)
                else -> action
            }
            // The whole column, icon and label together, is the click target.
            Column(
                Modifier.clickable { sendIntent(sent) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(painterResource(icon), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(24.dp))
                GenericText(type = TextStyleType.LABEL_MEDIUM, text = text)
            }
        }
    }
}
