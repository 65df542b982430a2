package ui.components.generic

/**
 * The styling of a modal button: filled primary or outlined secondary.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
}
