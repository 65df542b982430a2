package app.ui.base;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationWatcher extends OrientationEventListener {
    public final ScreenHost<?, ?> target;

    public OrientationWatcher(ScreenHost<?, ?> screenHost, Context context) {
        super(context);
        this.target = screenHost;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int i) {
        // -1 means the device is flat and gives no orientation, so the stored value is kept.
        if (i == -1) {
            return;
        }
        // Angles around 90 and 270 degrees count as landscape (2), the rest as portrait (1).
        boolean z = true;
        // Landscape means 60 to 120 or 240 to 300 degrees inclusive, so 90 gives 2 and 0 or 180
        // give 1.
        if ((60 > i || i >= 121) && (240 > i || i >= 301)) {
            z = false;
        }
        int i2 = z ? 2 : 1;
        ScreenHost<?, ?> screenHost = this.target;
        // Only a real change is stored, and only a change to landscape calls onLandscape.
        if (screenHost.orientation != i2) {
            screenHost.orientation = i2;
            if (i2 == 2) {
                screenHost.onLandscape();
            }
        }
    }
}
