/*
 * Describes a user profile with its id, image, suspension value, name, editability, first-login
 * flag, DialogParams type and string settings, all parcelable.
 */
package com.orange.es.orangetv.presentation.view.feature.profiles.model

import android.os.Parcelable

import app.profile.vo.DialogParams

import kotlinx.parcelize.Parcelize

/**
 * Only id, profileImage and suspended must be given, and profileImage and suspended may still be
 * null.
 */
@Parcelize
data class ProfileVO(val id: String,
                     val profileImage: ProfileImageVo?,
                     val suspended: Int?,
                     val name: String? = null,
                     val editable: Boolean = true,
                     val firstLogin: Boolean = false,
                     val type: DialogParams = DialogParams.ADULT,
                     val settings: Map<String, String> = emptyMap()) : Parcelable {
    companion object {
        const val PROFILE = "PROFILE"
    }
}
