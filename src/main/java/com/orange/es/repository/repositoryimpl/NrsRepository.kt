/*
 * Fetches an NRS file by URL through the remote data source and turns it into a
 * GetProgramInfoUseCase. A NrsFileBuilder collects entry points in a fixed order: first the file's
 * defaults, then either a matching service plan or the bouquet, brand and segment chain keyed by
 * WasABI.wamConfig. The builder's title, default value, style, image URLs and attachments then
 * form the text, buttons, images and template. A remote failure is passed on with its throwable
 * and code.
 */
package com.orange.es.repository.repositoryimpl

import com.google.android.gms.internal.cast.l2_2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.refactor.data.remote.nrs.INrsRemoteDataSource
import com.orange.es.wasabi.refactor.rtv.model.NrsFileDto
import outcome.Outcome
import model.Action
import model.LocalizedText
import repository.INrsRepository
import usecase.GetProgramInfoUseCase
import template.PctTemplateOneZone
import template.TemplateOneZoneOneButton
import template.TemplateOneZoneTwoButtons
import template.TemplateThreeZones
import template.TemplateThreeZonesTwoButtons
import builder.NrsFileBuilder

class NrsRepository(
    private val remote: INrsRemoteDataSource,
) : INrsRepository {

    override suspend fun getNrsFile(
        url: String,
        deviceId: String,
        attachments: List<Action>,
        spOfferId: String?,
        spPacks: List<String>,
    ): Outcome<GetProgramInfoUseCase> {
        // Only the two Outcome cases are handled. A Failure is rebuilt with the same throwable and
        // code, with null as its third argument.
        return when (val result = remote.getNrsFile(url)) {
            is Outcome.Success -> {
                val nrsFile = result.value
                val nrsFileBuilder = NrsFileBuilder(nrsFile.id, deviceId, attachments).apply {

                    // First add default entry point style and images
                    addEntryPoint(nrsFile.entryPoint, nrsFile.images, nrsFile.style)

                    // Secondly add service plan entry point if available or else bouquet, brand, segment
                    if (spOfferId != null && nrsFile.servicePlan != null) {
                        // Picks the first plan whose ids contain spOfferId and whose packs are
                        // null, empty, or share at least one entry with spPacks. Example: packs
                        // [A, B] with spPacks [B] matches, but with an empty spPacks it does not.
                        // If no plan matches, the bouquet chain is not tried, so only the default
                        // entry point is added.
                        nrsFile.servicePlan?.firstOrNull { servicePlan ->
                            servicePlan.ids?.contains(spOfferId) == true &&
                                    (servicePlan.packs.isNullOrEmpty() || !servicePlan.packs?.intersect(spPacks)
                                        .isNullOrEmpty())
                        }?.apply {
                            addEntryPoint(entryPoint, images, style)
                        }
                    } else {
                        // Each level is looked up only inside the one above it, so a missing
                        // bouquet skips all three levels. Inside each apply, entryPoint, images
                        // and style resolve to that level's own values, and they are added from
                        // broadest to narrowest.
                        nrsFile.bouquets?.get(WasABI.wamConfig.bouquet_Eid)?.apply {
                            addEntryPoint(entryPoint, images, style)
                            brands?.get(WasABI.wamConfig.brand)?.apply {
                                addEntryPoint(entryPoint, images, style)
                                segments?.get(WasABI.wamConfig.segment)?.apply {
                                    addEntryPoint(entryPoint, images, style)
                                }
                            }
                        }
                    }
                }

                // Map nrs file builder to program info use case
                val text = LocalizedText(nrsFileBuilder.title)
                // This is l2_2.f applied to the builder's default value, with no label and auto
                // execution off. It is the fallback for actions that yield nothing and for an
                // empty button list.
                val defaultButton = l2_2.f(nrsFileBuilder.defaultValue, null, false)
                // For each action, the entry point for the builder's deviceId is preferred, then
                // the one whose device is "Default". If l2_2.f returns null, defaultButton is used
                // instead, and mapNotNull drops the action only when both are null. Example: with
                // two actions where the second gives null and defaultButton exists, the result is
                // two buttons, the second being defaultButton. A missing style, no actions, or an
                // empty result falls back to a list holding only defaultButton, or to an empty
                // list if it is null.
                val buttons = nrsFileBuilder.style?.actions?.run {
                    mapNotNull { actionDto ->
                        val entryPoint = actionDto.entryPoint
                            ?.firstOrNull { it.device == nrsFileBuilder.deviceId }
                            ?: actionDto.entryPoint?.firstOrNull { it.device == "Default" }
                        l2_2.f(entryPoint?.value, actionDto.buttonLabel, entryPoint?.autoExecution == true)
                            ?: defaultButton
                    }
                }?.takeIf { it.isNotEmpty() } ?: defaultButton?.let { listOf(it) } ?: emptyList()
                // Both image URLs are passed through l2_2.g together with the builder's
                // attachments.
                val image = GetProgramInfoUseCase.Images(
                    background = l2_2.g(nrsFileBuilder.backgroundUrl, nrsFileBuilder.attachments),
                    foreground = l2_2.g(nrsFileBuilder.foregroundUrl, nrsFileBuilder.attachments),
                )
                // Two template names are matched by membership in NrsFileDto's template
                // collections and three by exact string. A missing style or any other name gives a
                // null template, which is still returned as a success. In the plan text, each "$"
                // in text4Mobile becomes "s" before it is formatted with the mobile title and the
                // second URL.
                val template = nrsFileBuilder.style?.let { style ->
                    when (style.template) {
                        in NrsFileDto.TEMPLATE_1ZONE_1BUTTON -> TemplateOneZoneOneButton(
                            logo = l2_2.g(style.images?.logo, nrsFileBuilder.attachments),
                            text1 = style.texts?.text1,
                            text2 = style.texts?.text2,
                            text4 = style.texts?.text3,
                            l2_2.g(style.images?.animated, nrsFileBuilder.attachments)
                        )

                        "NRS_1zone_2buttons_centerDown" -> TemplateOneZoneTwoButtons(
                            logo = l2_2.g(style.images?.logo, nrsFileBuilder.attachments),
                            text1 = style.texts?.text1,
                            text2 = style.texts?.text2,
                            text3 = style.texts?.text6,
                            text4 = style.texts?.text3,
                            plan = style.texts?.text4Mobile?.replace("\$", "s")?.format(style.texts?.text4MobileTitle, style.texts?.text4MobileUrl2),
                            logoTitle = style.texts?.text4MobileTitle,
                            logoUrl = style.texts?.text4MobileUrl,
                            logoIconUrl = style.texts?.text4MobileUrl2,
                            legalLogoIconUrl = style.texts?.text4MobileUrl2,
                        )

                        in NrsFileDto.TEMPLATE_1ZONE_NO_BUTTONS -> PctTemplateOneZone(
                            logo = l2_2.g(style.images?.logo, nrsFileBuilder.attachments),
                            text1 = style.texts?.text1,
                            text2 = style.texts?.text2,
                            text3 = style.texts?.text6,
                            text4 = style.texts?.text3,
                            plan = style.texts?.text4Mobile?.replace("\$", "s")?.format(style.texts?.text4MobileTitle, style.texts?.text4MobileUrl2),
                            logoTitle = style.texts?.text4MobileTitle,
                            logoUrl = style.texts?.text4MobileUrl,
                            logoIconUrl = style.texts?.text4MobileUrl2,
                            legalLogoIconUrl = style.texts?.text4MobileUrl2,
                        )

                        "NRS_3zones_1button_right" -> TemplateThreeZones(
                            logo = l2_2.g(style.images?.logo, nrsFileBuilder.attachments),
                            text1 = style.texts?.text1,
                            text2 = style.texts?.text2,
                            subZone1Text1 = style.texts?.textLeft1,
                            subZone1Text2 = style.texts?.textLeft2,
                            subZone1Text3 = style.texts?.textLeft2Mobile,
                            subZone1ButtonText = style.texts?.textLeft2MobileTitle,
                            subZone1ButtonUrl = style.texts?.textLeft2MobileUrl,
                            subZone1Icon = l2_2.g(style.images?.left, nrsFileBuilder.attachments),
                            subZone1Text4 = style.texts?.textLeft3,
                            subZone2Text1 = style.texts?.textRight1,
                            subZone2Text2 = style.texts?.textRight2,
                            subZone2Icon = l2_2.g(style.images?.right, nrsFileBuilder.attachments),
                        )

                        "NRS_3zones_2buttons" -> TemplateThreeZonesTwoButtons(
                            logo = l2_2.g(style.images?.logo, nrsFileBuilder.attachments),
                            text1 = style.texts?.text1,
                            text2 = style.texts?.text2,
                            subZone1Text1 = style.texts?.textLeft1,
                            subZone1Text2 = style.texts?.textLeft2,
                            subZone2Text1 = style.texts?.textRight1,
                            subZone2Text2 = style.texts?.textRight2,
                        )

                        else -> null
                    }
                }
                Outcome.Success(GetProgramInfoUseCase(text, buttons, image, template))
            }

            is Outcome.Failure -> Outcome.Failure(result.throwable, result.code, null)
        }
    }
}
