package errors

/**
 * The failure of a deep link whose content the household may not play (not in its bouquet or its
 * services).
 */
class NotAllowedError : Exception()
