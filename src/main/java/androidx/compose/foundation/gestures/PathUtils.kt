/*
 * Holds small static helpers. Two extend a Compose PathBuilder with fixed sequences of commands,
 * one writes two entries into a HashMap, and one checks a coroutine result before creating an
 * empty Ref.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.jvm.internal.Ref

object PathUtils {
    @JvmStatic
    fun addClose(pathBuilder: PathBuilder, x: Float, y: Float): List<PathNode> {
        // Draws a line to (x, y), closes the subpath back to its start, and returns all of the
        // builder's nodes, including any added earlier.
        return with(pathBuilder) {
            lineTo(x, y)
            close()
            nodes
        }
    }

    // Rethrows a failed coroutine result before creating the empty ref
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun <T> newRef(result: Any?): Ref.ObjectRef<T> {
        Result<Any?>(result).throwOnFailure()
        return Ref.ObjectRef<T>()
    }

    @JvmStatic
    fun fastHashMapOf(
        firstValue: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        secondValue: Int,
        secondKey: String,
    ) {
        // If both keys are equal the second value overwrites the first: writing key a with 1 and
        // then a with 2 leaves a=2.
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    @JvmStatic
    fun PathBuilder.setPixelSize(
        scaledX: Float,
        scaledY: Float,
        pixelSize: Float,
    ) {
        // Moves horizontally to the absolute x scaledX, then vertically by scaledY, then
        // horizontally by pixelSize, with the last two steps relative to the current point.
        horizontalLineTo(scaledX)
        verticalLineToRelative(scaledY)
        horizontalLineToRelative(pixelSize)
    }
}
