package callback

import androidx.compose.ui.graphics.vector.PathBuilder
import com.google.android.gms.tasks.Task
import tasks.TaskCompleteListener

class TaskResultListener : TaskCompleteListener
{
    override fun onComplete(task: Task<*>)
    {
        task.isSuccessful
    }

    companion object
    {
        // Appends a relative vertical line, a line to (x, y), then another relative vertical line
        @JvmStatic
        fun addVerticalStep(builder: PathBuilder, dy1: Float, x: Float, y: Float, dy2: Float)
        {
            builder.verticalLineToRelative(dy1)
            builder.lineTo(x, y)
            // dy2 is measured from (x, y), because lineTo leaves the current point there.
            builder.verticalLineToRelative(dy2)
        }
    }
}
