/*
 * Acts as a value key over four optional request settings. Size and allowInexact are compared with
 * equals, while scale and precision are compared by identity. The hash mixes the same four fields,
 * with nulls counting as 0.
 */
package app.view.target

import size.Precision
import size.Scale
import size.Size

internal class CacheKey(
    val size: Size?,
    val scale: Scale?,
    val keyPrecision: Precision?,
    val allowInexact: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Scale and precision match only when they are the very same instance.
        return other is CacheKey &&
            size == other.size &&
            scale === other.scale &&
            keyPrecision === other.keyPrecision &&
            allowInexact == other.allowInexact
    }

    override fun hashCode(): Int {
        // With all four fields null, each step adds 0 and multiplies 0, so the hash is 0.
        val sizeHash = (size?.hashCode() ?: 0) * 31
        val scaleHash = (sizeHash + (scale?.hashCode() ?: 0)) * 887503681
        val precisionHash = (scaleHash + (keyPrecision?.hashCode() ?: 0)) * 961
        return (precisionHash + (allowInexact?.hashCode() ?: 0)) * 923521
    }
}
