/*
 * Holds one menu entry: its id, entry point, optional title, the content it links to, and whether
 * it shows for anonymous and for logged-in users, plus images that are set after construction.
 * Equality and hashing cover every field, the images included.
 */
package app.api

import android.graphics.drawable.Drawable
import app.channels.ContentType

class ItemMenuVO(
    val id: Int,
    val entryPoint: String,
    val title: String?,
    val deepLink: ContentType,
    val showAnonymous: Boolean,
    val showLogged: Boolean
) {
    /**
     * defaultImage, imageRes and selectedImage are mutable yet feed equals and hashCode, so set
     * them before the item is used as a map key or set element.
     */
    var defaultImage: Drawable? = null
    var imageRes: Int? = null

    var selectedImage: Drawable? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemMenuVO) return false

        if (id != other.id) return false
        if (entryPoint != other.entryPoint) return false
        if (title != other.title) return false
        if (defaultImage != other.defaultImage) return false
        if (selectedImage != other.selectedImage) return false
        // Only deepLink is compared by reference, so two items holding distinct but equal
        // ContentType instances are unequal.
        if (deepLink !== other.deepLink) return false
        if (showAnonymous != other.showAnonymous) return false
        if (showLogged != other.showLogged) return false
        return imageRes == other.imageRes
    }

    override fun hashCode(): Int {
        // The hash combines the fields in the order equals checks them, and each absent nullable
        // field contributes 0.
        var result = id.hashCode()
        result = 31 * result + entryPoint.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (defaultImage?.hashCode() ?: 0)
        result = 31 * result + (selectedImage?.hashCode() ?: 0)
        result = 31 * result + deepLink.hashCode()
        result = 31 * result + showAnonymous.hashCode()
        result = 31 * result + showLogged.hashCode()
        result = 31 * result + (imageRes?.hashCode() ?: 0)
        return result
    }

    /**
     * The label names the class and every property, the images included.
     */
    override fun toString(): String {
        return "ItemMenuVO(id=$id, entryPoint=$entryPoint, title=$title, defaultImage=$defaultImage, selectedImage=$selectedImage, deepLink=$deepLink, showAnonymous=$showAnonymous, showLogged=$showLogged, imageRes=$imageRes)"
    }


}
