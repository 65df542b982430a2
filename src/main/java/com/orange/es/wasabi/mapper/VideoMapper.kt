/*
 * Converts backend video records (Video, SpecificVideo and AggregatedVideo) into WAMVideo objects
 * through four independent extension functions. Between calls they share nothing except the global
 * WasABI configuration and service colors they read. The toWamVideo pair builds a lighter result:
 * it picks an image via Utils.getImageRule, reads screen and program ids from extra fields, and
 * passes on a caller-supplied canPlay flag. The transformToVideoDTO pair instead takes a ready
 * ImageModel and also derives a display title, a duration, a progress percent and a color. Every
 * variant finds the preroll ad by matching an attachment name against the configured preroll type.
 */
package com.orange.es.wasabi.mapper

import android.graphics.Color
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.ImageModel
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.rtv.model.AggregatedVideo
import com.orange.es.wasabi.rtv.model.SpecificVideo
import com.orange.es.wasabi.rtv.model.Video
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.util.divSafe
import com.orange.es.wasabi.util.notNull
import java.util.concurrent.TimeUnit

/**
 * The action is always VPS and the image comes from this video's own attachments; resumePosition
 * and canPlay go into the result unchanged.
 */
internal fun Video.toWamVideo(resumePosition: Long, canPlay: Boolean): WAMVideo {
    // The frogHorizontal rule is chosen when the video has a non-empty series external id, and
    // frogVertical otherwise.
    val imageRule = Utils.getImageRule(
        if ((!this.tvShowReference.seriesExternalId.isNullOrEmpty())) {
            frogHorizontal
        } else {
            frogVertical
        },
        attachments
    )

    var warningScreenId: String? = null
    var programId: String? = null
    var promoScreenId: String? = null

    // Every extra field is visited, so a name that occurs more than once leaves its last value,
    // unlike the firstOrNull lookups elsewhere in this file; other names are ignored.
    this.extrafields.forEach {
        when (it.name) {
            "warningScreenId" -> warningScreenId = it.value
            "ProgramID" -> programId = it.value
            "promoScreenId" -> promoScreenId = it.value
        }
    }

    // The ad's asset name comes from the first attachment whose name equals the configured preroll
    // type, or the literal default type when no preroll config exists; it is null when none
    // matches.
    val prerollAdId = this.attachments.firstOrNull {
        it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV")
    }?.assetName

    // The main image falls back to the back image and then to an empty string; programId prefers
    // the ProgramID extra field and only then the ProgramID metadata entry.
    return WAMVideo(
        id = this.externalId.orEmpty(),
        videoId = this.assetExternalId.orEmpty(),
        seriesExternalId = this.tvShowReference.seriesExternalId.orEmpty(),
        seasonExternalId = this.tvShowReference.seasonExternalId.orEmpty(),
        name = this.name.orEmpty(),
        imageMain = imageRule.mainImage ?: imageRule.backImage ?: "",
        promoScreenId = promoScreenId.orEmpty(),
        warningScreenId = warningScreenId.orEmpty(),
        contentProvider = this.contentProvider.orEmpty(),
        externalChannelId = this.externalChannelId.orEmpty(),
        programId = programId ?: this.metadata.firstOrNull { it.name == "ProgramID" }?.value.orEmpty(),
        chapters = this.chapters,
        action = WAMElementAction.VPS,
        prLevel = this.prLevel ?: 0,
        resumePosition = resumePosition,
        preRollAdName = prerollAdId,
        canPlay = canPlay
    )
}

/**
 * The action is parsed from the EntryPoint_Type extra field, the parsed template (Heading when
 * parsing yields null) and whether a series name is present; images come ready-made from the
 * caller's ImageModel.
 */
internal fun SpecificVideo.transformToVideoDTO(resumePosition: Long, imageModel: ImageModel, viewingMethod: String = ""):WAMVideo {
    val entryPointType = this.extraFields.firstOrNull { it.name.orEmpty().contains("EntryPoint_Type") }?.value
    val entryPointTemplate = WAMElementTemplate.parse(this.template) ?: WAMElementTemplate.Heading
    val entryPointEnum = WAMElementAction.parse(entryPointType, entryPointTemplate, this.tvShowReference.seriesName.isNullOrEmpty().not())
    // The services from security groups and extra fields are only used here to pick a fallback
    // color.
    val entryPointService = Utils.getServices(this.securityGroups, this.extraFields)
    var hasPreroll: Boolean
    var adId: String? = null

    // -1 marks that no color field was found; an unparseable color string makes Color.parseColor
    // throw IllegalArgumentException, which is not caught here.
    var colorLong = -1
    notNull(this.extraFields.firstOrNull { it.name == "color" }?.value) {
        colorLong = Color.parseColor(it)
    }

    // Order of precedence: the explicit color field, then the default corporate color when there
    // are no services, then a color looked up from the services.
    val color = if (colorLong == -1) {
        if (entryPointService.isNullOrEmpty()) {
            WasABI.wamConfig.defaultCorporativeColor
        } else {
            Utils.getColorFromServices(entryPointService, WasABI.dcsInstance.serviceColors)
        }
    } else {
        colorLong
    }

    // Season/episode prefix ("T1,E2: ") followed by the name
    var title = ""
    // Each part is appended only when present, so season 1 with no episode and name "Pilot" gives
    // "T1,Pilot", and a video with none of the three gets an empty title.
    notNull(this.tvShowReference.seasonNumber) { season -> title += "T$season," }
    notNull(this.tvShowReference.episodeNumber) { episode -> title += "E$episode: " }
    notNull(this.name) { name -> title += name }

    // Without a duration, the approximate duration extra field (in seconds) is used
    var duration = 1L
    // A stored duration of 0 or null triggers the fallback: "90" becomes 90 000 ms, a negative
    // value leaves the 1 ms default, and a non-numeric value makes toLong throw
    // NumberFormatException. Only the first matching extra field is read.
    if (this.duration == 0L || this.duration == null) {
        notNull(
            this.extraFields.firstOrNull { it.name.orEmpty().contains("ApproximateDuration") }?.value
        ) { seconds ->
            if (seconds.toLong() >= 0L) duration = TimeUnit.SECONDS.toMillis(seconds.toLong())
        }
    } else {
        duration = this.duration!!
    }

    val entryPointPricingMatrixId = this.pricingMatrixId ?: 0L
    // informationId holds the warningScreenId field and warningId the promoScreenId field; below
    // they are passed as warningScreenId and promoScreenId respectively, so each screen id keeps
    // its own field's value.
    val informationId = this.extraFields.firstOrNull { it.name == "warningScreenId" }?.value.orEmpty()
    val warningId = this.extraFields.firstOrNull { it.name == "promoScreenId" }?.value.orEmpty()
    // run is inlined, so the compiler sees hasPreroll assigned here before it is read; hasPreroll
    // is true exactly when a matching attachment exists, and adId is that attachment's asset name.
    run {
        val preroll = this.attachments.firstOrNull {
            it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV")
        }
        hasPreroll = preroll != null
        adId = preroll?.assetName
    }

    // Unlike Video.toWamVideo, the program id here comes only from metadata, never from extra
    // fields.
    val programId = this.metadata.firstOrNull { it.name == "ProgramID" }?.value.orEmpty()
    val duplicateId = viewingMethod

    // percent divides 100 × resumePosition by the stored duration (0 when null) through divSafe,
    // not by the fallback duration above; serviceName uses singleOrNull, so it is null when no
    // extra field name, or more than one, contains ServiceName.
    return WAMVideo(
        id = this.externalId.orEmpty(),
        videoId = this.assetExternalId.orEmpty(),
        name = title,
        seriesName = this.tvShowReference.seriesName,
        imageMain = imageModel.mainImage.orEmpty(),
        imageBack = imageModel.backImage.orEmpty(),
        duration = duration,
        percent = (100 * resumePosition).divSafe(this.duration ?: 0L).toInt(),
        description = this.description.orEmpty(),
        resumePosition = resumePosition,
        prLevel = this.prLevel ?: 0,
        definition = this.definition.orEmpty(),
        imageBackAR = imageModel.backAspectRatio,
        imageMainAR = imageModel.mainAspectRatio,
        action = entryPointEnum,
        seriesExternalId = this.tvShowReference.seriesExternalId.orEmpty(),
        seasonExternalId = this.tvShowReference.seasonExternalId.orEmpty(),
        seasonNumber = this.tvShowReference.seasonNumber,
        episodeNumber = this.tvShowReference.episodeNumber,
        color = color,
        promoScreenId = warningId,
        warningScreenId = informationId,
        hasPreRoll = hasPreroll,
        preRollAdName = adId,
        serviceName = this.extraFields.singleOrNull { it.name.orEmpty().contains("ServiceName") }?.value,
        pricingMatrixId = entryPointPricingMatrixId,
        contentProvider = this.contentProvider.orEmpty(),
        programId = programId,
        externalChannelId = this.externalChannelId.orEmpty(),
        viewingMethod = duplicateId,
        chapters = chapters
    )
}

/**
 * The aggregate's first unique video, when present, supplies id, image, screen ids and preroll.
 * The separately passed video wins over the aggregate for asset id, series and season ids, name,
 * channel, chapters and prLevel. The action is always SPS.
 */
internal fun AggregatedVideo.toWamVideo(
    video: Video,
    resumePosition: Long,
    canPlay: Boolean
): WAMVideo {
    val firstVideo = this.uniqueVideos.firstOrNull()
    val imageRule = Utils.getImageRule(
        if ((!this.tvShowReference?.seriesExternalId.isNullOrEmpty())) {
            frogHorizontal
        } else {
            frogVertical
        },
        firstVideo?.attachments ?: this.attachments
    )

    // Both branches assign all four vals exactly once, which Kotlin requires before they are read.
    val warningId: String?
    val informationId: String?
    val programId: String?
    val prerollAdId: String?
    if (firstVideo != null) {
        var promoScreenId: String? = null
        var warningScreenId: String? = null
        // As in Video.toWamVideo, a repeated field name leaves its last value.
        for (ef in firstVideo.extraFields) {
            when (ef.name) {
                "promoScreenId" -> promoScreenId = ef.value
                "warningScreenId" -> warningScreenId = ef.value
                else -> {
                }
            }
        }
        warningId = promoScreenId
        informationId = warningScreenId
        prerollAdId = firstVideo.attachments.firstOrNull { it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV") }?.assetName
        // Even with a first video, the program id is read from the aggregate's own extra fields.
        programId = this.extraFields.firstOrNull { it.name == "ProgramID" }?.value
    } else {
        var promoScreenId: String? = null
        var warningScreenId: String? = null
        var progId: String? = null
        for (ef in this.extraFields) {
            when (ef.name) {
                "warningScreenId" -> warningScreenId = ef.value
                "ProgramID" -> progId = ef.value
                "promoScreenId" -> promoScreenId = ef.value
                else -> {}
            }
        }
        warningId = promoScreenId
        informationId = warningScreenId
        programId = progId
        prerollAdId = this.attachments.firstOrNull { it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV") }?.assetName
    }

    return WAMVideo(
        id = (firstVideo?.externalId ?: video.externalId).orEmpty(),
        videoId = (video.assetExternalId ?: this.assetExternalId).orEmpty(),
        seriesExternalId = (video.tvShowReference.seriesExternalId ?: this.tvShowReference?.seriesExternalId).orEmpty(),
        seasonExternalId = (video.tvShowReference.seasonExternalId ?: this.tvShowReference?.seasonExternalId).orEmpty(),
        name = (video.name ?: this.name).orEmpty(),
        imageMain = imageRule.mainImage ?: imageRule.backImage ?: "",
        promoScreenId = warningId.orEmpty(),
        warningScreenId = informationId.orEmpty(),
        contentProvider = this.contentProvider.orEmpty(),
        externalChannelId = (video.externalChannelId ?: this.externalChannelId).orEmpty(),
        programId = programId.orEmpty(),
        chapters = video.chapters,
        action = WAMElementAction.SPS,
        prLevel = (video.prLevel ?: this.prLevel) ?: 0,
        seasonNumber = this.tvShowReference?.seasonNumber,
        episodeNumber = this.tvShowReference?.episodeNumber,
        resumePosition = resumePosition,
        preRollAdName = prerollAdId,
        canPlay = canPlay
    )
}

/**
 * Extra fields and attachments come from the first unique video if one exists, else from the
 * aggregate; services are derived from those extra fields alone, with an empty security group
 * list.
 */
internal fun AggregatedVideo.transformToVideoDTO(
    resumePosition: Long,
    imageModel: ImageModel,
    viewingMethod: String = ""
): WAMVideo {
    val video = this.uniqueVideos.firstOrNull()
    val extraFields = video?.extraFields ?: this.extraFields
    val attachments = video?.attachments ?: this.attachments
    val services = Utils.getServices(emptyList(), extraFields)
    val warningId = extraFields.firstOrNull { it.name == "promoScreenId" }?.value.orEmpty()
    val informationId = extraFields.firstOrNull { it.name == "warningScreenId" }?.value.orEmpty()

    val preroll = attachments.firstOrNull {
        it.name == (WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV")
    }
    val hasPreroll = preroll != null
    val prerollAdId = preroll?.assetName

    val serviceName = extraFields.singleOrNull { it.name.orEmpty().contains("ServiceName") }?.value

    // The color, duration and programId lookups read the aggregate's own extra fields, even when a
    // unique video supplied the screen ids, preroll and service name.
    var colorLong = -1
    notNull(this.extraFields.firstOrNull { it.name == "color" }?.value) {
        colorLong = Color.parseColor(it)
    }

    val color = if (colorLong == -1) {
        if (services.isNullOrEmpty()) {
            WasABI.wamConfig.defaultCorporativeColor
        } else {
            Utils.getColorFromServices(services, WasABI.dcsInstance.serviceColors)
        }
    } else {
        colorLong
    }

    // Season/episode prefix ("T1,E2: ") followed by the name
    var title = ""
    notNull(this.tvShowReference?.seasonNumber) { season -> title += "T$season," }
    notNull(this.tvShowReference?.episodeNumber) { episode -> title += "E$episode: " }
    notNull(this.name) { name -> title += name }

    // Without a duration, the approximate duration extra field (in seconds) is used
    var duration = 1L
    // Same fallback as for SpecificVideo: 0 or null reads the aggregate's ApproximateDuration
    // seconds, so "120" gives 120 000 ms.
    if (this.duration == 0L || this.duration == null) {
        notNull(
            this.extraFields.firstOrNull { it.name.orEmpty().contains("ApproximateDuration") }?.value
        ) { seconds ->
            if (seconds.toLong() >= 0L) duration = TimeUnit.SECONDS.toMillis(seconds.toLong())
        }
    } else {
        duration = this.duration!!
    }

    // id falls back to the aggregate's asset external id when there is no unique video; programId
    // uses singleOrNull, so it is empty when no extra field name, or several, contain ProgramID.
    return WAMVideo(
        id = (video?.externalId ?: assetExternalId).orEmpty(),
        name = title,
        imageMain = imageModel.mainImage.orEmpty(),
        imageBack = imageModel.backImage.orEmpty(),
        duration = duration,
        percent = (100 * resumePosition).divSafe(this.duration ?: 0L).toInt(),
        description = this.description.orEmpty(),
        resumePosition = resumePosition,
        prLevel = this.prLevel ?: 0,
        definition = video?.definition.orEmpty(),
        imageBackAR = imageModel.backAspectRatio,
        imageMainAR = imageModel.mainAspectRatio,
        action = WAMElementAction.SPS,
        seriesExternalId = this.tvShowReference?.seriesExternalId.orEmpty(),
        seasonExternalId = this.tvShowReference?.seasonExternalId.orEmpty(),
        seasonNumber = this.tvShowReference?.seasonNumber,
        episodeNumber = this.tvShowReference?.episodeNumber,
        color = color,
        promoScreenId = warningId,
        warningScreenId = informationId,
        hasPreRoll = hasPreroll,
        preRollAdName = prerollAdId,
        serviceName = serviceName,
        programId = this.extraFields.singleOrNull { it.name.orEmpty().contains("ProgramID") }?.value.orEmpty(),
        videoId = assetExternalId.orEmpty(),
        seriesName = this.tvShowReference?.seriesName,
        contentProvider = this.contentProvider.orEmpty(),
        externalChannelId = this.externalChannelId.orEmpty(),
        viewingMethod = viewingMethod,
        chapters = chapters
    )
}
