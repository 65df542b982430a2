package com.orange.es.wasabi.refactor.mscmp.model

import p6.b_2

/**
 * Every field is nullable, so any missing key in the payload yields null instead of failing the
 * parse; callers must null-check each level.
 */
data class ConsentNoticeDto(
    @b_2("config") val config: Config?
) {
    companion object {
        /**
         * Compared against Category.type to tell purpose entries from category entries.
         */
        const val CATEGORY_TYPE_PURPOSE = "purpose"
        const val CATEGORY_TYPE_CATEGORY = "category"
    }

    data class Config(
        @b_2("app") val app: App?,
        @b_2("notice") val notice: Notice?,
        @b_2("preferences") val preferences: Preferences?
    ) {
        data class App(
            @b_2("privacyPolicyURL") val privacyPolicyURL: String?,
            @b_2("vendors") val vendors: Vendors?
        ) {
            data class Vendors(
                @b_2("include") val include: List<String>?
            )
        }

        data class Notice(
            @b_2("content") val content: Content?
        ) {
            data class Content(
                @b_2("notice") val notice: Notice?
            ) {
                /**
                 * Distinct from the outer Config.Notice; this one holds only the Spanish text
                 * under the "es" key.
                 */
                data class Notice(
                    @b_2("es") val es: String?
                )
            }
        }

        data class Preferences(
            @b_2("categories") val categories: List<Category>?,
            @b_2("content") val content: Content?
        ) {
            /**
             * A category may carry its own purposeId and nested children, each with a purposeId.
             */
            data class Category(
                @b_2("children") val children: List<Children>?,
                @b_2("purposeId") val purposeId: String?,
                @b_2("type") val type: String?
            ) {
                data class Children(
                    @b_2("purposeId") val purposeId: String?
                )
            }

            data class Content(
                @b_2("text") val text: Text?,
                @b_2("textVendors") val textVendors: TextVendors?,
                @b_2("title") val title: Title?
            ) {
                /**
                 * Text, TextVendors and Title share the same shape, one Spanish string under "es".
                 */
                data class Text(
                    @b_2("es") val es: String?
                )

                data class TextVendors(
                    @b_2("es") val es: String?
                )

                data class Title(
                    @b_2("es") val es: String?
                )
            }
        }
    }
}
