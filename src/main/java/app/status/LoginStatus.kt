package app.status

/**
 * The outcome of a login, as the RTV and Compass answers name it (RtvMapper reads it with
 * valueOf). The login screen maps it by declaration order, so the order is part of the meaning.
 */
enum class LoginStatus {
    STATUS_UNDEFINED,
    SUCCESS_WITH_TERMINAL,
    SUCCESS_WITHOUT_TERMINAL,
    SUCCESS_WITH_PROFILE,
    SUCCESS_WITHOUT_PROFILE,
    INVALID_CREDENTIALS,
    MISSING_PARAMETER,
    TIME_OUT,
    INVALID_TERMINAL,
    NOT_AUTHENTICATED,
    GEOBLOCKED,
    INVALID_OPERATOR_NETWORK,
    INVALID_USER_APP
}
