/*
 * A no-argument function object whose invoke always returns null.
 */
package app.images.lambda

object EmptyResultLambda : (() -> Unit?) {
    override fun invoke(): Unit? {
        return null
    }
}
