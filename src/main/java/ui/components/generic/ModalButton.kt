/*
 * Describes one dialog button: its label, its style and its click action.
 */
package ui.components.generic

data class ModalButton(val text: String, val type: ButtonType, val onClick: () -> Unit)
