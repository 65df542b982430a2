/*
 * Pairs the PIN lock's visibility with the profile action it triggers.
 */
package profileedit

data class PinLockStatus(
    val visible: Boolean,
    val pinAction: ProfileAction,
)
