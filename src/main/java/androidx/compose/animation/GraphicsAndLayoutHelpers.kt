/*
 * Small top-level helpers for string building, vector paths, layout-node flags and argument
 * checks, each a fixed call sequence with no shared state. The path helpers append to a
 * caller-owned PathBuilder and close the current subpath. The string helpers append to a
 * caller-owned StringBuilder, so the builder keeps the added text after the call.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.throwNoSuchElementException
import kotlin.jvm.internal.Intrinsics

/**
 * Returns the whole buffer, not only the new part: a buffer holding "a", given 1.5f and ',',
 * yields "a1.5,".
 */
fun appendFloatCharToString(sb: StringBuilder, value: Float, delimiter: Char): String {
    sb.append(value).append(delimiter)
    return sb.toString()
}

fun throwNoSuchElement(message: String): KotlinNothingValueException {
    throwNoSuchElementException(message)
}

/**
 * The returned list holds every node in the builder, including nodes added before this call, with
 * the curve and the close at the end.
 */
fun reflectiveCurveToRelativeNodes(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    builder.reflectiveCurveToRelative(x1, y1, x2, y2)
    builder.close()
    return builder.nodes
}

/**
 * Draws a line to (x, vertical1), then a vertical line to y=vertical2 at the same x, then closes.
 * For example, x=2, 1 and 5 visit (2,1) and (2,5).
 */
fun lineVerticalClose(builder: PathBuilder, x: Float, vertical1: Float, vertical2: Float) {
    builder.lineTo(x, vertical1)
    builder.verticalLineTo(vertical2)
    builder.close()
}

/**
 * The float is formatted through Dp's toString and text is appended after it, not before.
 */
fun appendDp(builder: StringBuilder, text: String, value: Float) {
    builder.append(Dp(value).toString()).append(text)
}

/**
 * Reads the aggregated value from the head node of the layout node's modifier chain only.
 */
fun aggregateChildKindSet(layoutNode: LayoutNode): Int {
    return layoutNode.nodes.head.aggregateChildKindSet
}

/**
 * Both checks run before iterating, so a null collection or transform fails with an exception
 * naming collectionName or transformName; transform is only checked, never called.
 */
fun checkedIterator(collection: Iterable<*>?, collectionName: String, transform: Function1<*, *>?, transformName: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(collection, collectionName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return collection!!.iterator()
}
