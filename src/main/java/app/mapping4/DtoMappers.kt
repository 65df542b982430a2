/*
 * Converts backend DTO lists into domain and platform values: promo and pre-roll ids, chapter
 * positions, orientation-specific images, service names and attribute lists. Image selection reads
 * the shared WasABI image rules, and pre-roll matching reads the shared WasABI configuration, both
 * on each call. The other helpers map lists element by element and keep no state.
 */
package app.mapping4

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMDCS
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto
import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import app.wam.video.WamAdInfo
import domain.AttachmentPair
import domain.Attribute
import content.ContentId
import domain.Criterion
import app.metrics.PlatformImage
import domain.SecurityGroupRef

fun List<CommonDto.ExtraField>.toPromoInfo(attachments: List<CommonDto.Attachment>?): WamAdInfo {
    val warningId: String? = null
    val promoId: String? = null

    var wId = warningId
    var pId = promoId
    // Later fields with the same name overwrite earlier ones, and unknown names are ignored, so an
    // id stays null when its field is absent.
    for (extraField in this) {
        when (extraField.name) {
            "promoScreenId" -> pId = extraField.value
            "warningScreenId" -> wId = extraField.value
        }
    }

    // Picks the first attachment whose name is the configured pre-roll type, or the fixed name
    // when no pre-roll is configured; with no match, both pre-roll fields receive null.
    val attachment = attachments?.firstOrNull { it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV") }
    return WamAdInfo(
        promoId = ContentId(pId),
        warningId = ContentId(wId),
        preRollId = ContentId(attachment?.id),
        preRollAssetName = attachment?.assetName
    )
}

fun List<CommonDto.Chapters>.chapterPositions(): Triple<Int?, Int?, Int?> {
    // Positions with no matching chapter stay 0, not null.
    var creditsPosition: Int? = 0
    var introPosition: Int? = 0
    var splitPosition: Int? = 0
    for (chapter in this) {
        val chapterId = chapter.name.orEmpty()
        // Order matters: a name containing both markers counts as credits, and a null or unmatched
        // name sets the split position; later chapters overwrite earlier ones.
        when {
            chapterId.contains("CreditsStart") -> creditsPosition = chapter.position
            chapterId.contains("IntroStart") -> introPosition = chapter.position
            else -> splitPosition = chapter.position
        }
    }
    // Named arguments give the order (credits, intro, split); for example, IntroStart at 10 and
    // CreditsStart at 500 yield (500, 10, 0).
    return Triple(second = introPosition, third = splitPosition, first = creditsPosition)
}


fun WAMDCS.FrogImageConfig.findImageForOrientation(
    orientation: String, images: List<AttachmentPair>?
): Pair<String, Float> {
    // Find the matching image type configuration for the requested orientation
    val imageType = orientations.firstOrNull { it.orientation == orientation }
    imageType?.also { type ->
        // Try to find the best matching image by imageName (in order of array position, with item 0 being best)
        for (marker in type.imageName) {
            val image = images?.find { it.name.orEmpty().contains(marker) }?.image
            if (image != null) {
                // A matched image without a URL still ends the search, returning an empty URL with
                // the type's aspect ratio.
                return Pair(image.imageUrl ?: "", type.aspectRatio)
            }
        }
    }
    // Reached when no orientation config matches or no marker finds an image, giving an empty URL
    // with ratio 1.0.
    return Pair("", 1.0f)
}

fun frogImageFor(orientation: String, images: List<AttachmentPair>?): PlatformImage {
    var image = WasABI.imageRules.findImageForOrientation(orientation, images)
    if (orientation == frogVertical) {
        // vertical images are looked up with the horizontal rules
        image = WasABI.imageRules.findImageForOrientation(frogHorizontal, images)
    }
    return PlatformImage(imageUrl = image.first, aspectRatio = image.second)
}

fun serviceNames(securityGroups: List<SecurityGroupRef?>?): List<String> {
    if (securityGroups.isNullOrEmpty()) return emptyList()

    // Only entries whose type is exactly "Service" count, and a null id becomes an empty string.
    val filtered = securityGroups.filter { it?.type == "Service" }
    if (filtered.isNotEmpty()) {
        return filtered.map { it?.id?.value ?: "" }
    }
    return emptyList()
}

// Without non-blank service ids there is no restriction
fun isAllowed(serviceIds: List<String>?, allowedIds: List<String>?): Boolean {
    if (serviceIds.isNullOrEmpty()) return true
    // Only empty strings count as no id, so a lone space still needs a match; for example, ["a",
    // ""] passes only if allowedIds contains "a" or "", and fails when allowedIds is null or
    // empty.
    if (serviceIds.all { it.isEmpty() }) return true
    if (!allowedIds.isNullOrEmpty()) {
        if (serviceIds.any { it in allowedIds }) return true
    }
    return false
}

fun List<PcwItemDto.Content.Image>.toImages(): List<AttachmentPair> =
    map { AttachmentPair(name = it.name, image = PlatformImage(imageUrl = it.path, aspectRatio = null)) }

fun List<CommonDto.Attachment>.toAttachments(): List<Attribute> =
    map { Attribute(id = ContentId(it.id), name = it.name, value = it.value) }

fun List<CommonDto.ExtraField?>.toExtraFields(): List<Criterion> =
    map { Criterion(name = it?.name, value = it?.value) }

/**
 * Null attachments become entries with null name and URL rather than being dropped, and the
 * attachment value serves as the image URL.
 */
fun List<CommonDto.Attachment?>.toImageEntries(): List<AttachmentPair> =
    map { AttachmentPair(name = it?.name, image = PlatformImage(imageUrl = it?.value, aspectRatio = null)) }

fun List<CommonDto.SecurityGroups?>.toSecurityGroups(): List<SecurityGroupRef> =
    map { SecurityGroupRef(id = ContentId(it?.id), type = it?.type) }
