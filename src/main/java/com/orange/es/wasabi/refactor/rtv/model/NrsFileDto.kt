/*
 * Models the JSON of an NRS file as nested, read-only data classes mapped with Gson annotations,
 * plus constants for template names, action values, a default device and a section name. The root
 * holds an id, entry point, images and style, and two branches: a list of service plans and a
 * string-keyed map of bouquets. Each bouquet holds string-keyed brands, and each brand holds
 * string-keyed segments. Every level down to a segment can carry its own entry point, images and
 * style, so one Style shape recurs throughout. Every property is nullable, because a key missing
 * from the JSON leaves its property null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * DTOs for the NRS file.
 */
data class NrsFileDto(
    @SerializedName("id") val id: String?,
    @SerializedName("entryPoint") val entryPoint: String?,
    @SerializedName("images") val images: Image?,
    @SerializedName("serviceplan") val servicePlan: List<ServicePlan>?,
    @SerializedName("bouquets") val bouquets: Map<String, Bouquet>?,
    @SerializedName("style") val style: Style?
) {
    /**
     * Horizontal and vertical image pair used at the root, service plan, bouquet, brand and
     * segment levels; inside Style, the name Image resolves to the nested Style.Image instead.
     */
    data class Image(
        @SerializedName("horizontal") val horizontal: String?,
        @SerializedName("vertical") val vertical: String?
    )

    /**
     * One entry of the root serviceplan list; ids and packs are plain string lists.
     */
    data class ServicePlan(
        @SerializedName("entryPoint") val entryPoint: String?,
        @SerializedName("ids") val ids: List<String>?,
        @SerializedName("packs") val packs: List<String>?,
        @SerializedName("images") val images: Image?,
        @SerializedName("style") val style: Style?
    )

    /**
     * Value type of the root bouquets map; its brands are keyed by string as well.
     */
    data class Bouquet(
        @SerializedName("entryPoint") val entryPoint: String?,
        @SerializedName("images") val images: Image?,
        @SerializedName("brands") val brands: Map<String, Brand>?,
        @SerializedName("style") val style: Style?
    ) {
        /**
         * Brand inside a bouquet; its segments map is the deepest level of the tree.
         */
        data class Brand(
            @SerializedName("entryPoint") val entryPoint: String?,
            @SerializedName("images") val images: Image?,
            @SerializedName("segments") val segments: Map<String, Segment>?,
            @SerializedName("style") val style: Style?
        ) {
            /**
             * Leaf of the bouquet tree, with no children of its own.
             */
            data class Segment(
                @SerializedName("entryPoint") val entryPoint: String?,
                @SerializedName("images") val images: Image?,
                @SerializedName("style") val style: Style?
            )
        }
    }

    /**
     * The property template reads the JSON key name, so renaming either side breaks the mapping.
     */
    data class Style(
        @SerializedName("name") val template: String?,
        @SerializedName("images") val images: Image?,
        @SerializedName("texts") val texts: Text?,
        @SerializedName("actions") val actions: List<Action>?
    ) {
        /**
         * Distinct from the outer Image; qrImage reads the key QR.
         */
        data class Image(
            @SerializedName("logo") val logo: String?,
            @SerializedName("animated") val animated: String?,
            @SerializedName("notAnimated") val notAnimated: String?,
            @SerializedName("left") val left: String?,
            @SerializedName("right") val right: String?,
            @SerializedName("center") val center: String?,
            @SerializedName("QR") val qrImage: String?
        )

        /**
         * The annotation, not the property name, decides which key is read; for example,
         * textLeft2_Mobile_1_title maps to textLeft2MobileTitle.
         */
        data class Text(
            @SerializedName("text1") val text1: String?,
            @SerializedName("text2") val text2: String?,
            @SerializedName("text3") val text3: String?,
            @SerializedName("text4") val text4: String?,
            @SerializedName("text5") val text5: String?,
            @SerializedName("text6") val text6: String?,
            @SerializedName("text1_step1") val text1Step1: String?,
            @SerializedName("text1_step2") val text1Step2: String?,
            @SerializedName("text2_step1") val text2Step1: String?,
            @SerializedName("text2_step2_general") val text2Step2General: String?,
            @SerializedName("text2_step2_ok") val text2Step2Ok: String?,
            @SerializedName("text2_step2_ko") val text2Step2Ko: String?,
            @SerializedName("textLeft1") val textLeft1: String?,
            @SerializedName("textLeft2") val textLeft2: String?,
            @SerializedName("textLeft2_Mobile") val textLeft2Mobile: String?,
            @SerializedName("textLeft2_Mobile_1_title") val textLeft2MobileTitle: String?,
            @SerializedName("textLeft2_Mobile_1_url") val textLeft2MobileUrl: String?,
            @SerializedName("textLeft3") val textLeft3: String?,
            @SerializedName("textDch1") val textDch1: String?,
            @SerializedName("textRight1") val textRight1: String?,
            @SerializedName("textRight2") val textRight2: String?,
            @SerializedName("text4_Mobile") val text4Mobile: String?,
            @SerializedName("text4_Mobile_1_title") val text4MobileTitle: String?,
            @SerializedName("text4_Mobile_1_url") val text4MobileUrl: String?,
            @SerializedName("text4_Mobile_2_url") val text4MobileUrl2: String?
        )

        /**
         * entryPointNoAutoExecutionAttempts reads the key spelled
         * entryPointNoAutoExecutionAttemps. entryPoint is a list so that each device can carry its
         * own value.
         */
        data class Action(
            @SerializedName("buttonName") val buttonName: String?,
            @SerializedName("entryPointNoAutoExecutionAttemps") val entryPointNoAutoExecutionAttempts: String?,
            @SerializedName("buttonLabel") val buttonLabel: String?,
            @SerializedName("entryPoint") val entryPoint: List<EntryPoint>?
        ) {
            // autoExecution is a nullable Boolean, so an absent key stays null rather than false.
            data class EntryPoint(
                @SerializedName("device") val device: String?,
                @SerializedName("value") val value: String?,
                @SerializedName("autoExecution") val autoExecution: Boolean?
            )
        }
    }

    companion object {
        /**
         * This is a list because two template names share this layout, so a check against it must
         * test membership rather than equality.
         */
        val TEMPLATE_1ZONE_NO_BUTTONS = listOf("NRS_1_zone_NObuttons_centerDown", "NRS_1_zone_NObuttons_centerDown_QR")

        const val TEMPLATE_1ZONE_2BUTTONS = "NRS_1zone_2buttons_centerDown"

        /**
         * Both names, with and without the autoexecution suffix, belong to this one-button layout.
         */
        val TEMPLATE_1ZONE_1BUTTON = listOf("NRS_1zone_1button_centerDown", "NRS_1zone_1button_centerDown_autoexecution")

        const val TEMPLATE_3ZONES_2BUTTONS = "NRS_3zones_2buttons"
        const val TEMPLATE_3ZONES_1BUTTON = "NRS_3zones_1button_right"

        const val ACTION_HOME = "getRows"
        const val ACTION_BACK = "BACK"
        const val ACTION_CONTACT_TO_CLIENT = "contact2client"
        /**
         * The backslash escapes the dollar sign, so the value is the literal text ${deeplinkInfo}
         * and no Kotlin interpolation takes place.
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
