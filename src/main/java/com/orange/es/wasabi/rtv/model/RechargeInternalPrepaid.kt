/*
 * Carries a message and a status, both nullable and defaulting to empty strings.
 */
package com.orange.es.wasabi.rtv.model

import androidx.annotation.Keep

@Keep
data class RechargeInternalPrepaid(val message: String? = "",
                                   val status: String? = "")
