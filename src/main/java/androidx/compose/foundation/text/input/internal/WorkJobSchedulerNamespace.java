/*
 * Returns a view of the given JobScheduler limited to the fixed namespace string below, so jobs
 * scheduled or queried through it stay apart from other namespaces.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.job.JobScheduler;

public final class WorkJobSchedulerNamespace {
    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
