package androidx.compose.foundation.text.input.internal;

import android.app.job.JobScheduler;

/**
 * Static helper kept separate so the namespaced JobScheduler call stays in its own class.
 */
public final class y {
    public static JobScheduler b(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
