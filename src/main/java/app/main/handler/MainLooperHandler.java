/*
 * Handler bound to whatever Looper the caller passes in; the constructor forwards it unchanged.
 */
package app.main.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper looper) {
        super(looper);

        Looper.getMainLooper();
    }
}
