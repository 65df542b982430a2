/*
 * Mirrors a consent-notice JSON document for Gson, field by field through @SerializedName keys.
 * Config splits it into the app's privacy-policy URL and included vendor list, the notice text,
 * and preference categories with their texts. Every property is nullable, so a key absent from the
 * JSON yields null and readers must null-check at each nesting level.
 */
package com.orange.es.wasabi.refactor.mscmp.model

import com.google.gson.annotations.SerializedName

data class ConsentNoticeDto(
    @SerializedName("config") val config: Config?
) {
    companion object {
        /**
         * Plain strings for comparison with Category.type; nothing here restricts type to them.
         */
        const val CATEGORY_TYPE_PURPOSE = "purpose"
        const val CATEGORY_TYPE_CATEGORY = "category"
    }

    data class Config(
        @SerializedName("app") val app: App?,
        @SerializedName("notice") val notice: Notice?,
        @SerializedName("preferences") val preferences: Preferences?
    ) {
        data class App(
            @SerializedName("privacyPolicyURL") val privacyPolicyURL: String?,
            @SerializedName("vendors") val vendors: Vendors?
        ) {
            data class Vendors(
                @SerializedName("include") val include: List<String>?
            )
        }

        data class Notice(
            @SerializedName("content") val content: Content?
        ) {
            data class Content(
                @SerializedName("notice") val notice: Notice?
            ) {
                /**
                 * This nested Notice shadows Config.Notice, so inside Content the name refers to
                 * this class holding only the "es" string.
                 */
                data class Notice(
                    @SerializedName("es") val es: String?
                )
            }
        }

        data class Preferences(
            @SerializedName("categories") val categories: List<Category>?,
            @SerializedName("content") val content: Content?
        ) {
            /**
             * Each category carries its own purposeId and may list children that carry further
             * purposeIds.
             */
            data class Category(
                @SerializedName("children") val children: List<Children>?,
                @SerializedName("purposeId") val purposeId: String?,
                @SerializedName("type") val type: String?
            ) {
                data class Children(
                    @SerializedName("purposeId") val purposeId: String?
                )
            }

            /**
             * Distinct from Notice.Content despite the same name; each text sits in its own
             * wrapper keyed by "es".
             */
            data class Content(
                @SerializedName("text") val text: Text?,
                @SerializedName("textVendors") val textVendors: TextVendors?,
                @SerializedName("title") val title: Title?
            ) {
                data class Text(
                    @SerializedName("es") val es: String?
                )

                data class TextVendors(
                    @SerializedName("es") val es: String?
                )

                data class Title(
                    @SerializedName("es") val es: String?
                )
            }
        }
    }
}
