package com.orange.es.repository.datasource.tcs.model

import serialization.JsonField

/**
 * Wire model for one entry read through JsonField names; every property is nullable, so an absent
 * or null key leaves null instead of failing the whole object, and callers must handle each field
 * missing.
 */
data class AppNRSDto(
    @field:JsonField("id") val id: String?,
    @field:JsonField("entryPoint") val entryPoint: String?,
    @field:JsonField("images") val images: Image?,
    @field:JsonField("style") val style: Style?
) {
    data class Image(
        @field:JsonField("horizontal") val horizontal: String?,
        @field:JsonField("vertical") val vertical: String?
    )

    /**
     * The JSON key "name" is read into template, so renaming the property keeps the wire key but
     * changing the annotation breaks parsing.
     */
    data class Style(
        @field:JsonField("name") val template: String?,
        @field:JsonField("images") val images: Image?,
        @field:JsonField("texts") val texts: Text?,
        @field:JsonField("links") val links: List<Link>?,
        @field:JsonField("actions") val actions: List<Action>?
    ) {
        /**
         * Each property maps one fixed JSON key, underscores and capitals included, to a
         * camel-case name; keys not listed here are ignored.
         */
        data class Text(
            @field:JsonField("text1") val text1: String?,
            @field:JsonField("text2") val text2: String?,
            @field:JsonField("text3") val text3: String?,
            @field:JsonField("text4") val text4: String?,
            @field:JsonField("text5") val text5: String?,
            @field:JsonField("text6") val text6: String?,
            @field:JsonField("text1_step1") val text1Step1: String?,
            @field:JsonField("text1_step2") val text1Step2: String?,
            @field:JsonField("text2_step1") val text2Step1: String?,
            @field:JsonField("text2_step2_general") val text2Step2General: String?,
            @field:JsonField("text2_step2_ok") val text2Step2Ok: String?,
            @field:JsonField("text2_step2_ko") val text2Step2Ko: String?,
            @field:JsonField("textLeft1") val textLeft1: String?,
            @field:JsonField("textLeft2") val textLeft2: String?,
            @field:JsonField("textLeft2_Mobile") val textLeft2Mobile: String?,
            @field:JsonField("textLeft2_Mobile_1_title") val textLeft2MobileTitle: String?,
            @field:JsonField("textLeft2_Mobile_1_url") val textLeft2MobileUrl: String?,
            @field:JsonField("textLeft3") val textLeft3: String?,
            @field:JsonField("textDch1") val textDch1: String?,
            @field:JsonField("textRight1") val textRight1: String?,
            @field:JsonField("textRight2") val textRight2: String?,
            @field:JsonField("text4_Mobile") val text4Mobile: String?,
            @field:JsonField("text4_Mobile_1_title") val text4MobileTitle: String?,
            @field:JsonField("text4_Mobile_1_url") val text4MobileUrl: String?,
            @field:JsonField("text4_Mobile_2_url") val text4MobileUrl2: String?
        )

        /**
         * Separate from the outer Image: this one sits under style.images and holds named slots
         * such as logo and QR, while the outer one only has horizontal and vertical.
         */
        data class Image(
            @field:JsonField("logo") val logo: String?,
            @field:JsonField("animated") val animated: String?,
            @field:JsonField("notAnimated") val notAnimated: String?,
            @field:JsonField("left") val left: String?,
            @field:JsonField("right") val right: String?,
            @field:JsonField("center") val center: String?,
            @field:JsonField("QR") val qrImage: String?
        )

        data class Link(
            @field:JsonField("key") val key: String?,
            @field:JsonField("title") val title: String?,
            @field:JsonField("destination") val destination: String?
        )

        /**
         * The key "entryPointNoAutoExecutionAttemps" is spelled as the JSON sends it; correcting
         * the spelling in the annotation would stop it from being read. Its count arrives as a
         * String, not a number.
         */
        data class Action(
            @field:JsonField("buttonName") val buttonName: String?,
            @field:JsonField("entryPointNoAutoExecutionAttemps") val entryPointNoAutoExecutionAttempts: String?,
            @field:JsonField("buttonLabel") val buttonLabel: String?,
            @field:JsonField("entryPoint") val entryPoint: String?,
            @field:JsonField("blockNAS") val blockNas: Boolean?
        )
    }
}
