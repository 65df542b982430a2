/*
 * Nested Gson models for one entry: the outer object carries an id, an entry point, a pair of
 * orientation images and a Style, and Style groups a template name, its own image set, texts,
 * links and actions. Each annotation uses the field target, so the JSON key sits on the backing
 * field that Gson reads and writes, which lets property names differ from keys. Nothing here
 * converts or checks values; absent keys leave nulls for callers to handle.
 */
package com.orange.es.repository.datasource.tcs.model

import com.google.gson.annotations.SerializedName

/**
 * Wire model for one entry read through SerializedName names; every property is nullable, so an absent
 * or null key leaves null instead of failing the whole object, and callers must handle each field
 * missing.
 */
data class AppNRSDto(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("entryPoint") val entryPoint: String?,
    @field:SerializedName("images") val images: Image?,
    @field:SerializedName("style") val style: Style?
) {
    /**
     * Outer image pair, read from the top-level "images" key; it differs from Style.Image, which
     * is read from the "images" key inside "style" and has other fields.
     */
    data class Image(
        @field:SerializedName("horizontal") val horizontal: String?,
        @field:SerializedName("vertical") val vertical: String?
    )

    /**
     * The template property is filled from the "name" key, so searching the JSON for "template"
     * finds nothing; links and actions are lists that stay null, not empty, when their keys are
     * missing.
     */
    data class Style(
        @field:SerializedName("name") val template: String?,
        @field:SerializedName("images") val images: Image?,
        @field:SerializedName("texts") val texts: Text?,
        @field:SerializedName("links") val links: List<Link>?,
        @field:SerializedName("actions") val actions: List<Action>?
    ) {
        /**
         * Property names drop parts of some keys, for example "textLeft2_Mobile_1_title" maps to
         * textLeft2MobileTitle and "text4_Mobile_2_url" to text4MobileUrl2, so mapping goes by the
         * annotation string, not the Kotlin name.
         */
        data class Text(
            @field:SerializedName("text1") val text1: String?,
            @field:SerializedName("text2") val text2: String?,
            @field:SerializedName("text3") val text3: String?,
            @field:SerializedName("text4") val text4: String?,
            @field:SerializedName("text5") val text5: String?,
            @field:SerializedName("text6") val text6: String?,
            @field:SerializedName("text1_step1") val text1Step1: String?,
            @field:SerializedName("text1_step2") val text1Step2: String?,
            @field:SerializedName("text2_step1") val text2Step1: String?,
            @field:SerializedName("text2_step2_general") val text2Step2General: String?,
            @field:SerializedName("text2_step2_ok") val text2Step2Ok: String?,
            @field:SerializedName("text2_step2_ko") val text2Step2Ko: String?,
            @field:SerializedName("textLeft1") val textLeft1: String?,
            @field:SerializedName("textLeft2") val textLeft2: String?,
            @field:SerializedName("textLeft2_Mobile") val textLeft2Mobile: String?,
            @field:SerializedName("textLeft2_Mobile_1_title") val textLeft2MobileTitle: String?,
            @field:SerializedName("textLeft2_Mobile_1_url") val textLeft2MobileUrl: String?,
            @field:SerializedName("textLeft3") val textLeft3: String?,
            @field:SerializedName("textDch1") val textDch1: String?,
            @field:SerializedName("textRight1") val textRight1: String?,
            @field:SerializedName("textRight2") val textRight2: String?,
            @field:SerializedName("text4_Mobile") val text4Mobile: String?,
            @field:SerializedName("text4_Mobile_1_title") val text4MobileTitle: String?,
            @field:SerializedName("text4_Mobile_1_url") val text4MobileUrl: String?,
            @field:SerializedName("text4_Mobile_2_url") val text4MobileUrl2: String?
        )

        /**
         * The "QR" key maps to qrImage; the keys are case-sensitive, so only an upper-case "QR"
         * fills it.
         */
        data class Image(
            @field:SerializedName("logo") val logo: String?,
            @field:SerializedName("animated") val animated: String?,
            @field:SerializedName("notAnimated") val notAnimated: String?,
            @field:SerializedName("left") val left: String?,
            @field:SerializedName("right") val right: String?,
            @field:SerializedName("center") val center: String?,
            @field:SerializedName("QR") val qrImage: String?
        )

        /**
         * A keyed link entry, with a title and a destination, all optional.
         */
        data class Link(
            @field:SerializedName("key") val key: String?,
            @field:SerializedName("title") val title: String?,
            @field:SerializedName("destination") val destination: String?
        )

        /**
         * The annotation string "entryPointNoAutoExecutionAttemps" must match the JSON key
         * exactly, since it is spelled differently from the property; blockNas is a nullable
         * Boolean, so a missing key reads as null, not false.
         */
        data class Action(
            @field:SerializedName("buttonName") val buttonName: String?,
            @field:SerializedName("entryPointNoAutoExecutionAttemps") val entryPointNoAutoExecutionAttempts: String?,
            @field:SerializedName("buttonLabel") val buttonLabel: String?,
            @field:SerializedName("entryPoint") val entryPoint: String?,
            @field:SerializedName("blockNAS") val blockNas: Boolean?
        )
    }
}
