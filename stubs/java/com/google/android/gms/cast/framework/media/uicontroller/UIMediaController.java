// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). Binds an activity's views to their controllers and gives the current session's media client.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.HashMap;
import java.util.Map;

public class UIMediaController {
    private final Activity activity;
    private final Map<View, UIController> controllers = new HashMap<>();

    public UIMediaController(Activity activity) {
        this.activity = activity;
    }

    public void bindViewToUIController(View view, UIController controller) {
        controllers.put(view, controller);
    }

    /** The current session's media client, null with no session. */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }
}
