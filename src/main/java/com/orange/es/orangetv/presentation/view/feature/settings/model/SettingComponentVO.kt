/*
 * Models the kinds of row a settings screen can show as a closed set of parcelable variants. Code
 * that receives one can match the four subclasses with a when expression, and each variant is
 * written to a Parcel by its own generated code. Three variants override toString so that id comes
 * first and icon second, whatever their constructor order.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when expression over it needs no else branch.
 */
sealed class SettingComponentVO : Parcelable{

    /**
     * The generated equals, hashCode and copy still cover all five fields.
     */
    @Parcelize
    data class DropdownComponentVO(@DrawableRes val icon: Int?,
                                   val id: String,
                                   val title: String,
                                   val subTitle: String?,
                                   val options: List<OptionVO>) : SettingComponentVO() {

        // Lists id before icon, like the other components.
        override fun toString(): String =
            "DropdownComponentVO(id=$id, icon=$icon, title=$title, subTitle=$subTitle, options=$options)"
    }

    /**
     * Only id, icon, title, subTitle and value are required; isEnabled is true unless it is
     * passed.
     */
    @Parcelize
    data class SwitchComponentVO(val id: String,
                                 @DrawableRes val icon: Int?,
                                 val title: String,
                                 val subTitle: String?,
                                 val value: Boolean,
                                 val imageUrl: String? = null,
                                 val options: List<OptionVO>? = null,
                                 val initialOptionValue: Int? = null,
                                 val isEnabled: Boolean = true) : SettingComponentVO()

    /**
     * Holds only text and an optional icon, with no value to change.
     */
    @Parcelize
    data class LabelComponentVO(@DrawableRes val icon: Int?,
                                val id: String,
                                val title: String,
                                val subTitle: String?) : SettingComponentVO() {

        // Lists id before icon, like the other components.
        override fun toString(): String =
            "LabelComponentVO(id=$id, icon=$icon, title=$title, subTitle=$subTitle)"
    }

    /**
     * subTitle defaults to null, but imageUrl and icon have no default, so callers must pass them,
     * even as null.
     */
    @Parcelize
    data class ButtonComponentVO(val id: String,
                                 val title: String,
                                 val subTitle: String? = null,
                                 val imageUrl: String?,
                                 @DrawableRes val icon: Int?): SettingComponentVO() {

        // Lists icon right after id, like the other components.
        override fun toString(): String =
            "ButtonComponentVO(id=$id, icon=$icon, title=$title, subTitle=$subTitle, imageUrl=$imageUrl)"
    }
}
