package app.navigation

/**
 * A screen or host that can be closed from outside.
 */
interface DismissListener {
    fun dismiss() {}

    fun onDismiss() {}

    fun onClose() {}

    fun dismissPlaybackFragment() {}

    fun dismissPromoFragment() {}

    fun onEmptyHookX() {}
}
