package app.cast3

/** The credentials, profile and household handed to cast, under the name its callers import. */
typealias CastUserInfo = CastUserInfoVO
