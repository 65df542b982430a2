/*
 * Groups string and PathBuilder helpers in a companion with two callback implementations. As a
 * Consumer3, it passes each received value, cast to Throwable, to DisplayCallbacksImpl.b. As a
 * TaskCompleteListener, it reads the splash marker and the task's success flag on completion. The
 * path helpers only append to a caller-owned builder and keep no state.
 */
package androidx.compose.animation.core

import androidx.compose.ui.graphics.vector.PathBuilder
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import completion.TaskCompleteListener
import reactive.Consumer3

class PathAndCallbackHelpers : TaskCompleteListener, Consumer3 {

    companion object {
        @JvmStatic
        fun appendIndexedChar(prefix: String, index: Int, suffix: Char): String {
            // The index is written in decimal without padding: prefix "row", index 3 and suffix
            // '#' give "row3#".
            return StringBuilder(prefix).append(index).append(suffix).toString()
        }

        @JvmStatic
        fun closeMoveVertical(builder: PathBuilder, x: Float, y: Float, y2: Float) {
            builder.close()
            builder.moveTo(x, y)
            builder.verticalLineTo(y2)
        }

        @JvmStatic
        fun horizontalLineCurve(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
            builder.horizontalLineToRelative(dx)
            builder.verticalLineToRelative(dy)
            builder.lineTo(x, y)
        }

        @JvmStatic
        fun lineVerticalHorizontalClose(builder: PathBuilder, x: Float, y: Float,
                                        y2: Float, x2: Float) {
            builder.lineTo(x, y)
            builder.verticalLineTo(y2)
            builder.horizontalLineTo(x2)
            builder.close()
        }
    }

    override fun accept(value: Any?) {
        // A value that is not a Throwable throws ClassCastException before DisplayCallbacksImpl.b
        // runs.
        DisplayCallbacksImpl.b(value as Throwable)
    }

    override fun onComplete(task: Task<*>) {
        // The value is read but not used
        val marker = SplashActivity.initMarker
        task.isSuccessful
    }
}
