// Stand-in for the FMA analytics library's trace listener, which is not in this tree: it writes the
// native library's traces to the Android log.
package analytics;

import android.util.Log;

import com.telvanex.analytics.ccda.Ccda;

public final class ConsoleLogListener implements Ccda.Tracer {

    @Override
    public void onTrace(int level, int domain, String text, int threadNumber, String sessionId) {
        Log.println(Log.DEBUG, "FMA", "[" + sessionId + "] " + text);
    }
}
