package app.result2

import java.util.Locale

fun String.capitalizeFirst(): String =
    if (isNotEmpty()) {
        // Only the first character is changed; the rest is kept as is, and an empty string comes
        // back unchanged.
        val firstChar = this[0]
        val head = if (firstChar.isLowerCase()) {
            firstChar.titlecase(Locale.getDefault())
        } else {
            firstChar.toString()
        }
        head + substring(1)
    } else {
        this
    }

/**
 * The labels shown for a brand or a content type: the name with its first letter capitalised.
 */
object ContentLabels {
    fun forBrand(brand: String): String = brand.capitalizeFirst()

    fun labelFor(type: String): String = type.capitalizeFirst()
}
