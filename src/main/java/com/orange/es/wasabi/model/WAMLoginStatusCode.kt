/*
 * Gives the app one login status vocabulary and converts two separate login result enums into it
 * through the two getStatusCode overloads in the companion object. Kotlin picks the overload at
 * compile time from the argument's type. Any source value not matched by a branch falls through to
 * STATUS_UNDEFINED.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.compass.model.CMLoginStatusCode
import com.orange.es.wasabi.rtv.model.RMLoginStatusCode

enum class WAMLoginStatusCode {
    STATUS_UNDEFINED,
    RTV_SUCCESS,
    RTV_WITHOUT_TERMINAL,
    INVALID_CREDENTIALS,
    MISSING_PARAMETER,
    NOTLOGGEDONRTV,
    SUCCESS_WITH_PROFILE,
    SUCCESS_WITHOUT_PROFILE,
    TIME_OUT,
    INVALID_TERMINAL,
    NOT_AUTHENTICATED,
    GEO_BLOCKED,
    INVALID_OPERATOR_NETWORK,
    INVALID_USER_APP;

    companion object {
        /**
         * Most values keep their names, but the two success cases are renamed:
         * SUCCESS_WITH_TERMINAL becomes RTV_SUCCESS and SUCCESS_WITHOUT_TERMINAL becomes
         * RTV_WITHOUT_TERMINAL.
         */
        fun getStatusCode(rtvLoginStatus: RMLoginStatusCode): WAMLoginStatusCode {
            return when (rtvLoginStatus) {
                RMLoginStatusCode.SUCCESS_WITH_TERMINAL -> RTV_SUCCESS
                RMLoginStatusCode.SUCCESS_WITHOUT_TERMINAL -> RTV_WITHOUT_TERMINAL
                RMLoginStatusCode.INVALID_CREDENTIALS -> INVALID_CREDENTIALS
                RMLoginStatusCode.MISSING_PARAMETER -> MISSING_PARAMETER
                RMLoginStatusCode.TIME_OUT -> TIME_OUT
                RMLoginStatusCode.INVALID_TERMINAL -> INVALID_TERMINAL
                RMLoginStatusCode.NOT_AUTHENTICATED -> NOT_AUTHENTICATED
                RMLoginStatusCode.GEO_BLOCKED -> GEO_BLOCKED
                RMLoginStatusCode.INVALID_OPERATOR_NETWORK -> INVALID_OPERATOR_NETWORK
                else -> STATUS_UNDEFINED
            }
        }

        fun getStatusCode(compassLoginStatus: CMLoginStatusCode): WAMLoginStatusCode {
            return when (compassLoginStatus) {
                CMLoginStatusCode.INVALID_CREDENTIALS -> INVALID_CREDENTIALS
                CMLoginStatusCode.MISSING_PARAMETER -> MISSING_PARAMETER
                CMLoginStatusCode.SUCCESS_WITH_PROFILE -> SUCCESS_WITH_PROFILE
                // The suspension detail is lost here: all three with-profile variants become
                // SUCCESS_WITH_PROFILE, so callers cannot tell them apart after mapping.
                CMLoginStatusCode.SUCCESS_WITH_PROFILE_NOT_SUSPENDED -> SUCCESS_WITH_PROFILE
                CMLoginStatusCode.SUCCESS_WITH_PROFILE_SUSPENDED -> SUCCESS_WITH_PROFILE
                CMLoginStatusCode.SUCCESS_WITHOUT_PROFILE -> SUCCESS_WITHOUT_PROFILE
                else -> STATUS_UNDEFINED
            }
        }
    }
}
