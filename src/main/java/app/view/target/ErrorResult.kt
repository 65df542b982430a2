/*
 * Holds the outcome of a failed image request: an optional drawable, the request and the
 * throwable. Two results are equal when all three match by equals. The hash combines them with a
 * 31 multiplier, and a null drawable counts as 0.
 */
package app.view.target

import android.graphics.drawable.Drawable

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageSource,
    val throwable: Throwable,
) : AnimatedContentLambdas() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorResult &&
            drawable == other.drawable &&
            request == other.request &&
            throwable == other.throwable
    }

    override fun hashCode(): Int {
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
