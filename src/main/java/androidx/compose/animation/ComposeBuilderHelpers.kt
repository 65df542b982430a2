/*
 * Five top-level functions, each running a short fixed sequence of calls on the arguments it
 * receives. One restores a canvas and sets a draw size inside finally markers, two append segments
 * to a vector PathBuilder, one runs a block on a modifier node and then pops a node stack, and one
 * initialises a UI node's updater. They share no state, so the caller owns the builder, stack or
 * composer and decides the order in which these helpers run.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.pop
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics

fun restoreCanvasAndSetSize(startDepth: Int, drawContext: DrawContext, packedSize: Long, endDepth: Int) {
    InlineMarker.finallyStart(startDepth)
    // The canvas is restored before the size is written, so the new size applies to the restored
    // canvas state; packedSize goes to the draw context unchanged.
    drawContext.canvas.restore()
    drawContext.setSize_uvyYCjk(packedSize)
    InlineMarker.finallyEnd(endDepth)
}

/**
 * Moves relative horizontally by dx1, then relative by (dy1, dx2), then absolute horizontally to
 * moveVertical, and closes. From (0,0) with dx1=2, dy1=1, dx2=3 and moveVertical=0, the pen visits
 * (2,0), (3,3) and (0,3), then returns to the start.
 */
fun buildPathSegments(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, moveVertical: Float) {
    builder.horizontalLineToRelative(dx1)
    builder.lineToRelative(dy1, dx2)
    builder.horizontalLineTo(moveVertical)
    builder.close()
}

fun invokeAndPop(
    markerId: Int,
    typeParameterName: String,
    block: Function1<Modifier.Node, Unit>,
    node: Modifier.Node,
    stack: MutableVector<Modifier.Node>,
): Modifier.Node? {
    Intrinsics.reifiedOperationMarker(markerId, typeParameterName)
    // block runs before pop is called, so any change block makes to stack is visible to pop, and
    // pop's result is returned as it is.
    block.invoke(node)
    return pop(stack)
}

/**
 * Writes the composite key hash through the companion's SetCompositeKeyHash setter, then
 * reconciles treeBuilder with the deactivated-node assertion, and returns the SetModifier setter
 * so the caller can apply the modifier afterwards.
 */
fun initUpdater(ui: ComposeUiNode.Companion, composer: Composer, compositeKeyHash: Int?, treeBuilder: Composer): Function2<ComposeUiNode, Modifier, Unit> {
    Updater.init_impl_2(composer, compositeKeyHash, ui.SetCompositeKeyHash)
    Updater.reconcile_impl(treeBuilder, ui.ApplyOnDeactivatedNodeAssertion)
    return ui.SetModifier
}

/**
 * Returns a new, unclosed path. For example, x=1, y=1, dx=4, moveX=0 and moveY=2 give the points
 * (1,1), (5,1) and (5,3), and the caller can keep appending.
 */
fun buildHorizontalPath(x: Float, y: Float, dx: Float, moveX: Float, moveY: Float): PathBuilder {
    val path = PathBuilder()
    path.moveTo(x, y)
    path.horizontalLineToRelative(dx)
    path.lineToRelative(moveX, moveY)
    return path
}
