package com.orange.es.wasabi.model

import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.rtv.model.RMMember

/**
 * Defaults of 0 and empty strings stand for values absent from the source response.
 */
data class WAMUserInfo(
    val householdId: Long = 0L,
    val norvaRen: String = "",
    val memberId: Long = 0L,
    val memberPin: String = ""
) {
    companion object {
        /**
         * When pinChanged is true the two PINs swap: norvaRen takes the member PIN and
         * memberPin takes the household parental PIN. Missing ids become 0 and missing PINs become
         * empty.
         */
        fun fromRMUserInfo(household: RMGetHousehold, member: RMMember, pinChanged: Boolean): WAMUserInfo {

            return WAMUserInfo(
                household.household?.id ?: 0L,
                if(pinChanged == false) {
                    household.household?.norvaRen ?: ""
                } else {
                    member.memberPin ?: ""
                },
                member.id ?: 0L,
                if(pinChanged == false) {
                    member.memberPin ?: ""
                } else {
                    household.household?.norvaRen?: ""
                },
            )
        }
    }
}
