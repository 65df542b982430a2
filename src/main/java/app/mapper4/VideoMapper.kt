package app.mapper4

import domain.AttachmentPair
import content.ContentId
import domain.Criterion
import app.metrics.PlatformImage
import app.mapping4.frogImageFor
import app.mapping4.toAttachments
import app.mapping4.toExtraFields
import app.mapping4.toSecurityGroups
import app.wam.video.WamAdInfo
import app.wam.video.WamPageInfo
import app.wam.video.WamVideoAggregated
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogHorizontalBackground
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto
import com.orange.es.wasabi.rtv.model.AssetChapter
import com.orange.es.wasabi.rtv.model.Attachment
import com.orange.es.wasabi.rtv.model.Extrafield
import com.orange.es.wasabi.rtv.model.Metadata
import com.orange.es.wasabi.rtv.model.Video
import com.orange.es.wasabi.util.doubleDiv
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Recupera los identificadores de ads (promo, warning y pre-roll).
 *
 * @receiver Extrafields que contienen las claves promo/warning
 * @param attachments Attachments donde se busca el pre-roll
 * @return Estructura [WamAdInfo] con los IDs necesarios para lanzar el ad y su asset
 */
fun List<Extrafield>.toAdSlots(attachments: List<Attachment>?): WamAdInfo {
    var promo: String? = null
    var warning: String? = null
    // When a key repeats, the last extrafield wins because each match overwrites the previous
    // value. Unknown names are ignored and a missing key leaves the id null.
    forEach { extrafield ->
        when (extrafield.name) {
            "promoScreenId" -> promo = extrafield.value
            "warningScreenId" -> warning = extrafield.value
        }
    }
    // The attachment name must equal the configured pre-roll type, falling back to
    // "VideoAdPre_STBAndroidTV" when no pre-roll config exists. Only the first match is used; a
    // null attachments list yields no pre-roll.
    val preRollAttachment = attachments?.firstOrNull {
        it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV")
    }
    return WamAdInfo(
        promoId = ContentId(promo),
        warningId = ContentId(warning),
        preRollId = ContentId(preRollAttachment?.assetId),
        preRollAssetName = preRollAttachment?.assetName,
    )
}

/**
 * Convierte strings ISO 8601 en fechas Unix en segundos.
 */
fun parseDateToEpochSeconds(dateString: String?): Long? {
    return dateString?.let {
        try {
            // A new formatter is built per call since SimpleDateFormat is not thread-safe. The
            // pattern has no zone, so a trailing UTC designator or offset sets the formatter's zone;
            // without one the text is read in the default time zone, and trailing text after
            // the seconds is ignored by parse.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val zone = Regex("(Z|[+-]\\d{2}:?\\d{2})$").find(it)?.value
            if (zone != null) sdf.timeZone = TimeZone.getTimeZone(if (zone == "Z") "UTC" else "GMT$zone")
            val date: Date? = sdf.parse(it)
            // Milliseconds are divided by 1000 with integer division, so 1 700 000 000 999 ms
            // becomes 1 700 000 000 s.
            date?.let { d -> d.time / 1000 }
        } catch (_: Exception) {
            // Any parse failure yields null, the same as a null input, so callers cannot tell bad
            // text from absent text.
            null
        }
    }
}

/**
 * Convierte `UNDEFINED_ID` a `null` para no contaminar los modelos con placeholders.
 */
fun idOrNull(contentId: ContentId?): String? =
    if (contentId?.id == "UNDEFINED_ID") null else contentId?.id

/**
 * Convierte una lista de [Extrafield] HTTP en criterios internos.
 */
fun List<Extrafield>.toExtraFieldPairs(): List<Criterion> =
    map { Criterion(name = it.name, value = it.value) }

/**
 * Convierte attachments HTTP en pares nombre/imagen.
 */
fun List<Attachment>.toAttachmentPairs(): List<AttachmentPair> =
    map { att ->
        AttachmentPair(
            name = att.name,
            image = PlatformImage(imageUrl = att.value, aspectRatio = null),
        )
    }

/**
 * Mapea la respuesta HTTP de Page al modelo interno [WamPageInfo].
 */
fun PageResponseDto.toPage() =
    page.let { page ->
        WamPageInfo(
            id = ContentId(page.id.toString()),
            attachments = page.attachments?.toAttachments(),
            extraField = page.extraFields?.toExtraFields(),
            description = page.description,
            title = page.title,
            securityGroups = page.securityGroups?.toSecurityGroups(),
            template = page.template,
            externalId = ContentId(page.externalId),
            isHeading = page.template == "Heading",
        )
    }

/**
 * Transforma un [Video] completo en el modelo WAM consumido por la app.
 *
 * - Recupera chapters, slots y progreso desde las fuentes auxiliares.
 * - Calcula la posición actual solicitada.
 * - Selecciona la imagen preferida.
 */

fun Video.toWamVideo(
    progressPercent: Int?,
    progressPositionSec: Long?,
    canAccessContent: Boolean,
    audios: List<String>? = null,
    subtitles: List<String>? = null,
): WAMVideo {

    // Extraemos las claves de promo y warning desde los extrafields.
    var promo: String? = null
    // Same extraction as toAdSlots, but here on the raw video extrafields; a repeated key keeps
    // its last value.
    var warning: String? = null
    extrafields.forEach { extrafield ->
        when (extrafield.name) {
            "promoScreenId" -> promo = extrafield.value
            "warningScreenId" -> warning = extrafield.value
        }
    }

    // The pre-roll flag below repeats this match with any, so both stay in step only while they
    // use the same name rule.
    val prerollAttachment = attachments.firstOrNull {
        it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV")
    }
    // Parental level 9 takes the vertical frog style; any other level, including a null level,
    // takes the horizontal background style.
    val frogStyle = if (prLevel == 9) frogVertical else frogHorizontalBackground
    val frog = frogImageFor(frogStyle, attachments.toAttachmentPairs())

    // singleOrNull on ServiceName, ProgramID and Catalog returns null when the key is missing or
    // appears more than once, unlike firstOrNull used for CatalogParams.
    return WAMVideo(
        id = externalId ?: assetExternalId ?: "",
        name = name ?: "",
        imageMain = frog.imageUrl ?: "",
        imageBack = frog.imageUrl ?: "",
        imageMainAR = frog.aspectRatio ?: 0f,
        imageBackAR = frog.aspectRatio ?: 0f,
        duration = duration ?: 0L,
        percent = progressPercent ?: 0,
        description = description ?: "",
        resumePosition = progressPercent?.let { pct ->
            duration?.times(pct doubleDiv 100)?.toLong()
        } ?: progressPositionSec ?: 0L,
        prLevel = prLevel ?: 0,
        action = WAMElementAction.VPS,
        videoId = assetExternalId ?: "",
        promoScreenId = promo ?: "",
        warningScreenId = warning ?: "",
        hasPreRoll = attachments.any { it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV") },
        preRollAdName = prerollAttachment?.assetName,
        preRollId = prerollAttachment?.assetId,
        serviceName = extrafields.singleOrNull { it.name.equals("ServiceName", ignoreCase = true) }?.value,
        seriesName = seriesName,
        contentProvider = contentProvider ?: "",
        programId = metadata.singleOrNull { it.name.equals("ProgramID", ignoreCase = true) }?.value ?: "",
        externalChannelId = externalChannelId ?: "",
        catalog = extrafields.singleOrNull { it.name == "Catalog" }?.value,
        // Los CatalogParams de extrafields o metadata indican si hay deeplink
        isOtt = extrafields.firstOrNull { it.name == "CatalogParams" }?.value?.contains("deeplink") == true ||
            metadata.firstOrNull { it.name == "CatalogParams" }?.value?.contains("deeplink") == true,
        canPlay = canAccessContent, // Debe de poder acceder al contenido
        audios = audios,
        subtitles = subtitles,
    )
}

/**
 * Normaliza un [WamVideoAggregated] al modelo WAM usado por la app.
 */
fun WamVideoAggregated.toWamVideoFromItem(
    type: WAMElementAction,
    progressPercent: Int?,
    progressPositionSec: Long? = 0L,
    deeplink: String?,
    canAccessContent: Boolean = true,
    audios: List<String>? = null,
    subtitles: List<String>? = null,
): WAMVideo {
    // Items always use the horizontal frog style, whatever the parental rating.
    val frog = frogImageFor(frogHorizontal, attachments.orEmpty())
    // idOrNull turns the UNDEFINED_ID placeholder into null so the next fallback or the empty
    // string applies; an externalId of UNDEFINED_ID falls back to assetId.
    return WAMVideo(
        id = idOrNull(externalId) ?: idOrNull(assetId) ?: "",
        name = name ?: "",
        imageMain = frog.imageUrl ?: "",
        imageBack = frog.imageUrl ?: "",
        imageMainAR = frog.aspectRatio ?: 0f,
        imageBackAR = frog.aspectRatio ?: 0f,
        duration = duration.value,
        // Cuando no tenemos porcentaje, empleamos la posición exacta recibida (resume playback).
        percent = progressPercent ?: 0,
        description = description ?: "",
        resumePosition = progressPercent?.let {
            // Percent is applied to the duration as a double and truncated toward zero by toLong:
            // 45 % of 3600 s gives 1620.0, so position 1620. When progressPercent is null the
            // exact progressPositionSec is used instead, then 0.
            duration.value * (it doubleDiv 100)
        }?.toLong() ?: progressPositionSec ?: 0L,
        prLevel = parental.value ?: 0,
        definition = definition ?: "",
        seriesExternalId = idOrNull(seriesId) ?: "",
        action = type,
        videoId = idOrNull(assetId) ?: "",
        promoScreenId = adInfo?.let {
            // A missing adInfo and a placeholder promo id both end as an empty string.
            idOrNull(it.promoId) ?: ""
        } ?: "",
        // Hay preroll si en los attachments tenemos la clave de preroll
        hasPreRoll = attachments?.any { it.name == WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV" } ?: false,
        preRollAdName = adInfo?.preRollAssetName,
        preRollId = adInfo?.let {
            // Unlike promoId, preRollAssetName is passed through without this placeholder check.
            idOrNull(it.preRollId)
        } ?: "",
        warningScreenId = adInfo?.let {
            idOrNull(it.warningId)
        } ?: "",
        seasonExternalId = idOrNull(seasonId) ?: "",
        seriesName = seriesName,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seasonName = seasonName,
        serviceName = extraFields?.singleOrNull { it.name.equals("ServiceName", ignoreCase = true) }?.value,
        contentProvider = contentProvider ?: "",
        programId = extraFields?.singleOrNull { it.name.equals("ProgramID", ignoreCase = true) }?.value ?: "",
        externalChannelId = idOrNull(channelId) ?: "",
        canPlay = canAccessContent, // Si tiene disponibilidad
        catalog = catalog,
        // Los CatalogParams indican si hay deeplink
        isOtt = extraFields?.firstOrNull { it.name == "CatalogParams" }?.value?.contains("deeplink") == true,
        audios = audios,
        subtitles = subtitles,
        chapters = listOf(
            AssetChapter(name = "CreditsStart", position = this.chapters?.first),
            AssetChapter(name = "IntroStart", position = this.chapters?.second),
            AssetChapter(name = "IntroEnd", position = this.chapters?.third),
        ),
    )
}
