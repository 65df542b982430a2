/*
 * Holds the optional short and detailed text for one purpose.
 */
package app.consent.model

data class WamPurposeInfo(
    val description: String?,
    val details: String?
)
