@file:JvmName("VpsScreenComponents")

package app.playback3

import androidx.compose.foundation.background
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
    if (!imageTitleTreatment.isNullOrEmpty()) {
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
        labels.forEachIndexed { index, label ->
            if (index > 0) verticalDivider()
            GenericText(type = textStyle, text = label, singleLine = true)
        }
        parentalControl?.let {
            if (labels.isNotEmpty()) verticalDivider()
            NorvaRenLabel(it, textStyle)
        }
    }
}

/** The thin bar between two labels. */
@Composable
fun verticalDivider() {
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
        if (!genre.isNullOrEmpty()) GenericText(type = TextStyleType.BODY_SMALL, text = genre.joinToString(", "), color = Color.Gray)
        if (isAudioSubtitleVisible) {
            audio?.let { GenericText(type = TextStyleType.BODY_SMALL, text = it, color = Color.Gray) }
            subtitle?.let { GenericText(type = TextStyleType.BODY_SMALL, text = it, color = Color.Gray) }
        }
        expiration?.let {
            expiration(WasABI.getWordingString("vps.available") + " " + SimpleDateFormat("dd/MM/yyyy").format(Date(it)))
        }
    }
}

@Composable
fun expiration(text: String) {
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
        ShareIconButton(Modifier.size(32.dp), onContentClick)
        CloseIconButton(Modifier.size(32.dp), onBackPressed)
    }
}
