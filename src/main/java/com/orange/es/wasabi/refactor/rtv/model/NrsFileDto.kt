package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

/**
 * DTOs for the NRS file.
 */
data class NrsFileDto(
    @JsonField("id") val id: String?,
    @JsonField("entryPoint") val entryPoint: String?,
    @JsonField("images") val images: Image?,
    @JsonField("serviceplan") val servicePlan: List<ServicePlan>?,
    @JsonField("bouquets") val bouquets: Map<String, Bouquet>?,
    @JsonField("style") val style: Style?
) {
    data class Image(
        @JsonField("horizontal") val horizontal: String?,
        @JsonField("vertical") val vertical: String?
    )

    data class ServicePlan(
        @JsonField("entryPoint") val entryPoint: String?,
        @JsonField("ids") val ids: List<String>?,
        @JsonField("packs") val packs: List<String>?,
        @JsonField("images") val images: Image?,
        @JsonField("style") val style: Style?
    )

    data class Bouquet(
        @JsonField("entryPoint") val entryPoint: String?,
        @JsonField("images") val images: Image?,
        @JsonField("brands") val brands: Map<String, Brand>?,
        @JsonField("style") val style: Style?
    ) {
        data class Brand(
            @JsonField("entryPoint") val entryPoint: String?,
            @JsonField("images") val images: Image?,
            @JsonField("segments") val segments: Map<String, Segment>?,
            @JsonField("style") val style: Style?
        ) {
            data class Segment(
                @JsonField("entryPoint") val entryPoint: String?,
                @JsonField("images") val images: Image?,
                @JsonField("style") val style: Style?
            )
        }
    }

    /**
     * The JSON key "name" maps to the property template, so templates are matched against this
     * field rather than a field called template.
     */
    data class Style(
        @JsonField("name") val template: String?,
        @JsonField("images") val images: Image?,
        @JsonField("texts") val texts: Text?,
        @JsonField("actions") val actions: List<Action>?
    ) {
        /**
         * This Image is nested in Style and shadows the outer NrsFileDto.Image inside Style, so
         * references here get the style image fields, not horizontal and vertical.
         */
        data class Image(
            @JsonField("logo") val logo: String?,
            @JsonField("animated") val animated: String?,
            @JsonField("notAnimated") val notAnimated: String?,
            @JsonField("left") val left: String?,
            @JsonField("right") val right: String?,
            @JsonField("center") val center: String?,
            @JsonField("QR") val qrImage: String?
        )

        data class Text(
            @JsonField("text1") val text1: String?,
            @JsonField("text2") val text2: String?,
            @JsonField("text3") val text3: String?,
            @JsonField("text4") val text4: String?,
            @JsonField("text5") val text5: String?,
            @JsonField("text6") val text6: String?,
            @JsonField("text1_step1") val text1Step1: String?,
            @JsonField("text1_step2") val text1Step2: String?,
            @JsonField("text2_step1") val text2Step1: String?,
            @JsonField("text2_step2_general") val text2Step2General: String?,
            @JsonField("text2_step2_ok") val text2Step2Ok: String?,
            @JsonField("text2_step2_ko") val text2Step2Ko: String?,
            @JsonField("textLeft1") val textLeft1: String?,
            @JsonField("textLeft2") val textLeft2: String?,
            @JsonField("textLeft2_Mobile") val textLeft2Mobile: String?,
            @JsonField("textLeft2_Mobile_1_title") val textLeft2MobileTitle: String?,
            @JsonField("textLeft2_Mobile_1_url") val textLeft2MobileUrl: String?,
            @JsonField("textLeft3") val textLeft3: String?,
            @JsonField("textDch1") val textDch1: String?,
            @JsonField("textRight1") val textRight1: String?,
            @JsonField("textRight2") val textRight2: String?,
            @JsonField("text4_Mobile") val text4Mobile: String?,
            @JsonField("text4_Mobile_1_title") val text4MobileTitle: String?,
            @JsonField("text4_Mobile_1_url") val text4MobileUrl: String?,
            @JsonField("text4_Mobile_2_url") val text4MobileUrl2: String?
        )

        data class Action(
            @JsonField("buttonName") val buttonName: String?,
            @JsonField("entryPointNoAutoExecutionAttemps") val entryPointNoAutoExecutionAttempts: String?,
            @JsonField("buttonLabel") val buttonLabel: String?,
            @JsonField("entryPoint") val entryPoint: List<EntryPoint>?
        ) {
            // One action can carry several entry points keyed by device; DEFAULT_DEVICE names the
            // entry used for the device value "Default".
            data class EntryPoint(
                @JsonField("device") val device: String?,
                @JsonField("value") val value: String?,
                @JsonField("autoExecution") val autoExecution: Boolean?
            )
        }
    }

    companion object {
        /**
         * Lists hold every template name accepted for one layout, so callers must test membership
         * with contains rather than compare with equals.
         */
        val TEMPLATE_1ZONE_NO_BUTTONS = listOf("NRS_1_zone_NObuttons_centerDown", "NRS_1_zone_NObuttons_centerDown_QR")

        const val TEMPLATE_1ZONE_2BUTTONS = "NRS_1zone_2buttons_centerDown"

        /**
         * Both names share the one-button layout; the second name differs only by its
         * autoexecution suffix.
         */
        val TEMPLATE_1ZONE_1BUTTON = listOf("NRS_1zone_1button_centerDown", "NRS_1zone_1button_centerDown_autoexecution")

        const val TEMPLATE_3ZONES_2BUTTONS = "NRS_3zones_2buttons"
        const val TEMPLATE_3ZONES_1BUTTON = "NRS_3zones_1button_right"

        const val ACTION_HOME = "getRows"
        const val ACTION_BACK = "BACK"
        const val ACTION_CONTACT_TO_CLIENT = "contact2client"
        /**
         * The backslash keeps Kotlin from treating ${deeplinkInfo} as a string template, so the
         * constant holds the literal text including the dollar sign and braces.
         */
        const val ACTION_DEEP_LINK = "\${deeplinkInfo}"
        const val ACTION_OPEN = "open"
        const val ACTION_OPEN_APP = "openApp"
        const val ACTION_ELIGIBILITY = "eligibility"
        const val ACTION_NRS = "NRS"
        const val ACTION_IBY = "iby"

        const val DEFAULT_DEVICE = "Default"
        const val SECTION_EPG = "epg"
    }
}
