// Stand-in for the FMA analytics library's session worker, which is not in this tree: FmaInstance
// only stops it (its running flag); nothing here starts it, as the analytics service never starts.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceMonitor extends Thread {
    public final AtomicBoolean running = new AtomicBoolean(false);
}
