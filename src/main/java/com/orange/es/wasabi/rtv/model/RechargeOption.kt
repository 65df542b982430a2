/*
 * Holds one recharge choice: amount, bonus amount, id and element type, each nullable with a
 * default.
 */
package com.orange.es.wasabi.rtv.model

import androidx.annotation.Keep

@Keep
data class RechargeOption(val responseElementType: String? = "",
                          val amount: Int? = 0,
                          val bonusAmount: Int? = 0,
                          val id: Int? = 0)
