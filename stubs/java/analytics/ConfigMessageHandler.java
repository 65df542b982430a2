// Stand-in for the FMA analytics library's handler of the configuration answer, which is not in
// this tree. The native library (ccda) that would call it is not loaded either, so it is never
// called; it only reports the answer's result to the init listener.
package analytics;

import com.telvanex.analytics.ccda.Ccda;

public final class ConfigMessageHandler implements Ccda.Listener {

    private final FmaInstance fma;

    public ConfigMessageHandler(FmaInstance fma) {
        this.fma = fma;
    }

    @Override
    public void onReceive(int error, String category, String name) {
        if (fma.initListener == null) {
            return;
        }
        if (error != 0) {
            fma.initListener.onInitFailed();
        } else {
            fma.initialized = true;
            fma.initListener.onInitCompleted();
        }
    }
}
