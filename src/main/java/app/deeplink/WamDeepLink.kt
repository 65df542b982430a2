package app.deeplink

import app.action.ActionType

data class WamDeepLink(
    val id: String,
    val action: ActionType,
    val contentType: ContentType
) {
    /**
     * Prints the class name and its three fields.
     */
    override fun toString() = "WamDeepLink(id=$id, action=$action, contentType=$contentType)"

    /**
     * The type of content targeted by the deep link. It can be an identified content
     * (with a numeric value), a special content-type (e.g. the login/QR code page)
     * or undefined.
     */
    sealed class ContentType {
        /**
         * Each singleton equals only instances of its own type and has a fixed hash, so equality
         * and hashing do not depend on object identity.
         */
        object EpisodeType : ContentType() {
            override fun equals(other: Any?): Boolean = this === other || other is EpisodeType
            /**
             * The hash is a fixed constant, so a given object hashes the same on every run.
             */
            override fun hashCode(): Int = 48702005
            override fun toString(): String = "Episode"
        }

        object ProgramType : ContentType() {
            override fun equals(other: Any?): Boolean = this === other || other is ProgramType
            override fun hashCode(): Int = 1283752638
            override fun toString(): String = "Program"
        }

        object SeriesType : ContentType() {
            override fun equals(other: Any?): Boolean = this === other || other is SeriesType
            override fun hashCode(): Int = -854447363
            override fun toString(): String = "Series"
        }

        object MovieType : ContentType() {
            override fun equals(other: Any?): Boolean = this === other || other is MovieType
            override fun hashCode(): Int = -171349526
            override fun toString(): String = "Movie"
        }

        object LoginQrType : ContentType() {
            override fun equals(other: Any?): Boolean = this === other || other is LoginQrType
            override fun hashCode(): Int = 1935484804
            override fun toString(): String = "LoginQR"
        }

        /**
         * Used when the target is neither identified nor one of the named kinds.
         */
        object UndefinedType : ContentType() {
            override fun equals(other: Any?): Boolean = this === other || other is UndefinedType
            override fun hashCode(): Int = 961322762
            override fun toString(): String = "Undefined"
        }

        /**
         * IdentifiedType overrides nothing, so two instances with the same value are not equal,
         * and a WamDeepLink holding one equals only a link holding that very instance.
         */
        class IdentifiedType(val value: Int) : ContentType()
    }
}
