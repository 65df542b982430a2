/*
 * Maps a Page into a WAMPreviewInfo and a Video, with its optional VideoAsset, into a WAMVPS. Both
 * functions look through attachments for the preroll name read from WasABI.wamConfig and for
 * TRAILER_1, and read screen ids from extra fields by fixed names. Images, services and security
 * groups come from Utils helpers. The Video mapping also turns language codes into wording text
 * and sorts contributors by role. The two functions share no state apart from the global config
 * they both read.
 */
package app.wasabi.convert

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMPreviewInfo
import com.orange.es.wasabi.model.WAMVPS
import com.orange.es.wasabi.model.WamRating
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogHorizontalBackground
import com.orange.es.wasabi.rtv.model.Page
import com.orange.es.wasabi.rtv.model.Video
import com.orange.es.wasabi.rtv.model.VideoAsset
import com.orange.es.wasabi.toplevel.Utils
import java.util.concurrent.TimeUnit

/**
 * A non-null angle id replaces the page's own externalId in the result id and in the series or
 * season id. If both are null, externalId becomes an empty string, while the series and season ids
 * stay null.
 */
fun Page.toPreviewInfo(angleExternalId: String?): WAMPreviewInfo {
    val serv = Utils.getServices(securityGroups, extraFields)
    val rule = Utils.getImageRule(frogHorizontal, attachments)
    val type = WAMElementTemplate.parse(template)
    val components = Utils.getSecurityGroups(securityGroups)
    // The preroll attachment name comes from the config, with a fixed fallback
    val preroll = attachments.find { it.name == WasABI.wamConfig.preRoll?.type ?:"VideoAdPre_STBAndroidTV" }
    val prerollAvailable = preroll!= null
    // The same search runs a second time here. prerollId is the assetName of the first matching
    // attachment, which can be null even when hasPreRoll is true.
    val prerollId = if(prerollAvailable) attachments.find { it.name == WasABI.wamConfig.preRoll?.type ?:"VideoAdPre_STBAndroidTV" }?.assetName else null

    return WAMPreviewInfo(
        externalId = angleExternalId ?: externalId ?: "",
        imageModel = rule,
        description = description ?: "",
        services = serv,
        seriesExternalId = when(type) {
            // Only SeriesFolder fills seriesExternalId and only SeriesSeason fills
            // seasonExternalId, so at most one of the two is set.
            WAMElementTemplate.SeriesFolder -> angleExternalId ?: externalId
            else -> null
        },
        seasonExternalId = when(type) {
            WAMElementTemplate.SeriesSeason -> angleExternalId ?: externalId
            else -> null
        },
        name = name ?: "",
        template = type,
        hasTrailer = attachments.find {
            it.name == "TRAILER_1"
        } != null,
        promoScreenId = extraFields.find { it.name == "promoScreenId" }?.value ?: "",
        warningScreenId = extraFields.find { it.name == "warningScreenId" }?.value ?: "",
        hasPreRoll = prerollAvailable,
        preRollAdName =  prerollId,
        securityGroups = components
    )
}

/**
 * The asset may be null. Rating, languages, people and catalog then stay empty or null, while the
 * Video's own fields still fill the result.
 */
fun Video.toVps(asset: VideoAsset?): WAMVPS {
    val rule = Utils.getImageRule(frogHorizontalBackground, attachments)
    var prerollId: String? = null
    var prerollAvailable = false
    var trailerAvailable = false

    // When several attachments match the preroll name, the last match sets prerollId.
    attachments.forEach {
        when (it.name) {
            WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_STBAndroidTV" -> {
                prerollId = it.assetName
                prerollAvailable = true
            }
            "TRAILER_1" -> {
                trailerAvailable = true
            }
        }
    }

    var promoScreenId: String? = null
    var warningScreenId: String? = null
    var serviceName: String? = null

    // When a name repeats, the later field overwrites the earlier one.
    extrafields.forEach {
        when (it.name) {
            "promoScreenId" -> promoScreenId = it.value
            "warningScreenId" -> warningScreenId = it.value
            "ServiceName" -> serviceName = it.value
        }
    }

    var imdbScore: String? = null
    var duration: Long? = null

    asset?.extrafields?.forEach {
        when (it.name) {
            "externalRating" -> {
                // A rating of 7.5 becomes "7.5/10". A missing or empty rating gives an empty
                // string, while an asset with no externalRating field leaves the score null.
                val imdb = it.value?.let { value -> Utils.toObject(value, WamRating::class.java) }?.imdb?.rating

                imdbScore = if (imdb.isNullOrEmpty())
                    ""
                else "${it.value?.let { value -> Utils.toObject(value, WamRating::class.java) }?.imdb?.rating ?: ""}/10"
            }
            // The approximate duration is given in seconds
            "ApproximateDuration" -> duration = TimeUnit.MILLISECONDS.convert(it.value?.toLongOrNull() ?: 0L, TimeUnit.SECONDS)
        }
    }

    val audios = mutableListOf<String>()
    val subtitles = mutableListOf<String>()
    val creators = mutableListOf<String>()
    val artists = mutableListOf<String>()

    asset?.mediaFiles?.forEach {
        it.dubbing.forEach { i ->
            i.language?.let { langs ->
                val lng = WasABI.getWordingString("lang.$langs")
                // Codes are looked up under "lang." keys and deduplicated after the lookup, so two
                // codes with the same wording appear once.
                if (!audios.contains(lng)) audios.add(lng)
            }
        }
        it.subtitles.forEach { i ->
            i.language?.let { langs ->
                val lng = WasABI.getWordingString("lang.$langs")
                if (!subtitles.contains(lng)) subtitles.add(lng)
            }
        }
        when (it.deliveryMode) {
            "Streaming" -> {
            }
        }
    }

    asset?.contributors?.forEach {
          when(it.role) {
        "DIR" -> {
            // Role DIR goes into artists, which fills directors; every other role goes into
            // creators, which fills actors. Entries are deduplicated by the joined first and last
            // name.
            if (!artists.contains("${it.firstName} ${it.lastName}")) artists.add("${it.firstName} ${it.lastName}")
        }
            else -> {
                if (!creators.contains("${it.firstName} ${it.lastName}")) creators.add("${it.firstName} ${it.lastName}")
            }
    }
    }

    // approximateDuration uses the Video's own duration first. The asset value, where 5400 seconds
    // becomes 5,400,000 ms, is used only when that is null, and an unparsable asset value gives 0.
    // isOtt is true only when CatalogParams contains "deeplink".
    return WAMVPS(
            id = externalId,
            assetExternalId = assetExternalId,
                template = WAMElementTemplate.parse(template),
                imageMain = rule.mainImage,
                imageBack = rule.backImage,
                imageMainAspectRatio = rule.mainAspectRatio,
                imageBackAspectRatio = rule.backAspectRatio,
                name = name,
                securityGroups = Utils.getSecurityGroups(securityGroups),
                promoScreenId = promoScreenId ?: "",
                approximateDuration = this.duration ?: duration,
                definition = definition,
                parental = prLevel,
                assetId = assetId,
                contentProvider = contentProvider,
                rating = imdbScore,
                languages = audios,
                subtitles = subtitles,
                directors = artists,
                actors = creators,
                services = Utils.getServices(securityGroups, extrafields),
                windowEnd = windowEnd,
                genres = genreEntityList.mapNotNull { it.name },
                description = description,
                year = year.toIntOrNull(),
                externalDiscountId = discountId,
                download = false,
                serviceIBY = serviceName,
                pricingMatrixId = pricingMatrixId,
                hasPreRoll = prerollAvailable,
                preRollAdName = prerollId,
                hasTrailer = trailerAvailable,
                warningScreenId = warningScreenId ?: "",
                catalog = asset?.extrafields?.find { it.name == "Catalog" }?.value,
                programId = metadata.find { it.name == "ProgramID" }?.value,
                externalChannelId = externalChannelId,
                isOtt = metadata.find { it.name == "CatalogParams" }?.value?.contains("deeplink") == true
        )

    }
