/*
 * Carries the details of a password recovery as a Parcelable value.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * As a plain class, two instances with equal fields are not equal.
 */
@Parcelize
class RecoverPasswordVO(
        val document: String,
        val emailContact: String,
        val message: String,
        val recoverMethod: String,
        val username: String,
        val msisdns: List<String>
) : Parcelable
