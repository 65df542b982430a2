/*
 * Turns the RTV Page and Video models into the WAMSceneItem used by the scene layer, reading most
 * fields straight across and pulling the rest out of named entries in attachments, extra fields
 * and metadata. A missing externalId becomes an empty id, and missing promo or warning screen ids
 * become empty strings. Video mapping is a chain of let/run scopes: services come first, then the
 * parsed template, then the episode flag, then the image rule. Each later step reads values bound
 * by the earlier ones, and the service colour map only feeds the item's colour.
 */
package com.orange.es.wasabi.model.mapper

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSceneItem
import com.orange.es.wasabi.rtv.model.Page
import com.orange.es.wasabi.rtv.model.Video
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.toplevel.getColorFromServices

//Maps an RtvPage onto a WAMSceneItem
fun Page.map(): WAMSceneItem =
    WAMSceneItem(
        id = externalId ?: "",
        assetExternalId = externalId,
        template = WAMElementTemplate.parse(template),
        actionCaption = WasABI.getWordingString("common.watch"),
        name = name,
        description = description,
        // the page's parent id is carried in the prLevel slot
        prLevel = parentId,
        hasTrailer = attachments.any { it.name == "TRAILER_1" },
        promoScreenId = extraFields.firstOrNull{ it.name == "promoScreenId" }?.value?:"",
        warningScreenId = extraFields.firstOrNull{ it.name == "warningScreenId" }?.value?:"",
        currentStatus = status as? Int,
        preRollAdName = attachments.firstOrNull{ it.name == (WasABI.wamConfig.preRoll?.type?: "VideoAdPre_STBAndroidTV" )}?.assetName,
    )

//Maps an RtvVideo onto a WAMSceneItem
fun Video.map(serviceColors: Map<String, String>?): WAMSceneItem =
    Utils.getServices(securityGroups, extrafields).let { services ->

        WAMElementTemplate.parse(template).let { templateEnum ->
            // an episode references both a series and a season
            (!tvShowReference?.seriesExternalId.isNullOrEmpty() &&
                !tvShowReference?.seasonExternalId.isNullOrEmpty()).let { isEpisode ->
                Utils.getImageRule(if (isEpisode) frogHorizontal else frogVertical, attachments).run {

                    // The action is parsed from the value of the "EntryPoint_Type" extra field,
                    // which is null when that field is absent. WAMElementTemplate.SVOD_SERVICE is
                    // used only when the template string did not parse. The episode flag goes in
                    // as well, so the same entry point can give different actions. For example, a
                    // video with series "S1" but an empty season id is not an episode: it uses the
                    // frogVertical image rule and passes false here. The image and aspect-ratio
                    // values below are read inside the run block on the getImageRule result.
                    WAMElementAction.parse(
                        extrafields.firstOrNull { it.name == "EntryPoint_Type" }?.value,
                        templateEnum?: WAMElementTemplate.SVOD_SERVICE,
                        isEpisode
                    ).let { action ->
                        WAMSceneItem(
                            id = externalId ?: "",
                            assetExternalId = externalId,
                            template = templateEnum,
                            action = action,
                            actionCaption = WasABI.getWordingString("common.watch"),
                            imageMain = mainImage,
                            imageBack = backImage,
                            imageMainAspectRatio = mainAspectRatio,
                            imageBackAspectRatio = backAspectRatio,
                            name = name,
                            description = description,
                            prLevel = prLevel ?: 0,
                            services = services,
                            color = getColorFromServices(services, serviceColors),
                            assetId = assetId,
                            hasTrailer = attachments.any { it.name == "TRAILER_1" },
                            contentProvider = contentProvider,
                            pricingMatrixId = pricingMatrixId,
                            discountId = discountId,
                            definition = definition,
                            externalChannelId = externalChannelId,
                            programId = metadata.firstOrNull { it.name == "ProgramID" }?.value,
                            prName = prName,
                            securityGroups = Utils.getSecurityGroups(securityGroups),
                            promoScreenId = extrafields.firstOrNull { it.name == "promoScreenId" }?.value ?: "",
                            warningScreenId = extrafields.firstOrNull { it.name == "warningScreenId" }?.value ?: ""
                        )
                    }
                }
            }
        }
    }
