/*
 * Pairs a named profile image with optional image and background urls, parcelable so it can pass
 * between screens.
 */
package com.orange.es.orangetv.presentation.view.feature.profiles.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileImageVo(val name: String
                          , val imageUrl: String? = null
                          , val backgroundUrl: String? = null
) : Parcelable
