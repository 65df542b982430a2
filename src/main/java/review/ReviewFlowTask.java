/*
 * Task that asks the review service, through a remote call, to start an in-app review for the
 * manager's package. The request carries fresh extras and a callback object built from the manager
 * and taskCompleter, so results arrive there. If the call itself throws RemoteException, the
 * failure is logged and set on taskCompleter, so anyone waiting still gets an outcome.
 */
package review;

import android.os.RemoteException;
import android.util.Log;

import playcore.Logger;
import playcore.Task;
import tasks.TaskCompleter;

public final class ReviewFlowTask extends Task {
    public final ReviewManager reviewManager;
    public final TaskCompleter taskCompleter;

    /**
     * baseCompleter is handed to the Task superclass, while taskCompleter is the one execute
     * passes to the callback and fails on error.
     */
    public ReviewFlowTask(ReviewManager reviewManager, TaskCompleter baseCompleter, TaskCompleter taskCompleter) {
        super(baseCompleter);
        this.reviewManager = reviewManager;
        this.taskCompleter = taskCompleter;
    }

    @Override
    public final void execute() {
        TaskCompleter taskCompleter = this.taskCompleter;
        ReviewManager reviewManager = this.reviewManager;
        try {
            reviewManager.reviewService.service.requestInAppReview(reviewManager.packageName,
                    ReviewRequestExtras.create(),
                    new com.google.android.play.core.review.c_2(reviewManager, taskCompleter));
        } catch (RemoteException e) {
            Logger logger = ReviewManager.logger;
            Object[] args = {reviewManager.packageName};
            // 6 == Log.ERROR
            if (Log.isLoggable("PlayCore", 6)) {
                Logger.log(logger.prefix, "error requesting in-app review for %s", args);
            }
            // Wrapping keeps the checked RemoteException as the cause of the failure seen by
            // taskCompleter's listeners.
            taskCompleter.setException(new RuntimeException(e));
        }
    }
}
