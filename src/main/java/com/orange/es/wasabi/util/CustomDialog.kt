/*
 * Sealed, so these four singleton objects are its only subtypes.
 */
package com.orange.es.wasabi.util

internal sealed class CustomDialog {
    object CommonDialog : CustomDialog()
    object ModalDialog : CustomDialog()
    object StandbyDialog : CustomDialog()
    object AlarmDialog : CustomDialog()
}
