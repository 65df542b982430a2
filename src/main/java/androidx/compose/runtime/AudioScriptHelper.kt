/*
 * Runs as a script callback that calls the notifyUnmute function on the object it receives. It
 * also holds static helpers for string joining, key/value pairs and line segments on a vector
 * PathBuilder. The path helpers change the builder they are given, so reusing one builder
 * accumulates nodes.
 */
package androidx.compose.runtime

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback

class AudioScriptHelper : CoreJSCallback {

    /**
     * Calls notifyUnmute with no arguments, using the same object as its receiver.
     */
    override fun run(jsObject: JSObject) {
        jsObject.getProperty("notifyUnmute").cast(JSFunction::class.java).invoke(jsObject, arrayOf<JSValue>())
    }

    companion object {
        // Simple string builder helpers
        @JvmStatic
        fun appendObject(obj: Any?, str: String): String =
            StringBuilder(str).append(obj).toString()

        @JvmStatic
        fun appendTwo(sb: StringBuilder, first: String?, second: String?): String {
            sb.append(first)
            sb.append(second)
            return sb.toString()
        }

        @JvmStatic
        fun buildVerticalPath(pb: PathBuilder, dy: Float, dx: Float, dz: Float): List<PathNode> {
            pb.verticalLineToRelative(dy)
            pb.horizontalLineTo(dx)
            pb.verticalLineTo(dz)
            pb.close()
            return pb.nodes
        }

        @JvmStatic
        fun buildDiagonalPath(pb: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
            pb.lineToRelative(dx1, dy1)
            pb.lineToRelative(dx2, dy2)
            pb.close()
            return pb.nodes
        }

        @JvmStatic
        fun buildStepPath(pb: PathBuilder, h: Float, v: Float, x: Float, y: Float) {
            pb.horizontalLineToRelative(h)
            pb.verticalLineToRelative(v)
            pb.horizontalLineTo(x)
            pb.verticalLineToRelative(y)
        }

        @JvmStatic
        fun addEntryPair(entry: Map.Entry<*, *>, key: String?, list: ArrayList<Pair<String?, Any?>>) {
            list.add(key to entry.value)
        }

        @JvmStatic
        fun buildCornerPath(pb: PathBuilder, x: Float, y: Float, dx: Float): List<PathNode> {
            pb.lineTo(x, y)
            pb.horizontalLineToRelative(dx)
            pb.close()
            return pb.nodes
        }
    }
}
