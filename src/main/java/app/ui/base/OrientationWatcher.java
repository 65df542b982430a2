/*
 * Turns raw sensor angles into portrait or landscape and calls the ScreenHost's onLandscape when
 * the reading enters landscape. It writes the host's orientation field only when the value
 * changes, so repeated readings in the same band cause no calls. Entering portrait updates the
 * field but calls nothing.
 */
package app.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

public final class OrientationWatcher extends OrientationEventListener {
    public final ScreenHost<?, ?> target;

    public OrientationWatcher(ScreenHost<?, ?> target, Context context) {
        super(context);
        this.target = target;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int degrees) {
        // An unknown angle, reported when the device lies flat, is ignored, so the last known
        // orientation stays in place.
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // Angles around 90 and 270 degrees count as landscape (2), the rest as portrait (1).
        boolean isLandscape = true;
        // The landscape bands are 60 to 120 and 240 to 300, both inclusive. For example, 120 stays
        // landscape, while 121 and 59 become portrait.
        if ((60 > degrees || degrees >= 121) && (240 > degrees || degrees >= 301)) {
            isLandscape = false;
        }
        int orientation = isLandscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        ScreenHost<?, ?> target = this.target;
        if (target.orientation != orientation) {
            target.orientation = orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                target.onLandscape();
            }
        }
    }
}
