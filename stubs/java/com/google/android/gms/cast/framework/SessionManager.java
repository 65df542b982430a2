// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). Starts a cast session when the receiver's route is selected and ends it when the route is
// unselected, telling the listeners.
package com.google.android.gms.cast.framework;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts and ends the one session only from route selection; unlike the Cast framework, it never
 * resumes or suspends a session, so the resume and suspend listener calls are never made.
 */
public class SessionManager {
    private final MediaRouter router;
    private final MediaRouteSelector selector;
    private final String applicationId;
    private final ReceiverDevice device;
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;

    final MediaRouter.Callback routeCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            if (route.matchesSelector(selector)) startSession();
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            if (route.matchesSelector(selector)) endSession(reason == MediaRouter.UNSELECT_REASON_STOPPED);
        }
    };

    SessionManager(MediaRouter router, MediaRouteSelector selector, String applicationId, ReceiverDevice device) {
        this.router = router;
        this.selector = selector;
        this.applicationId = applicationId;
        this.device = device;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    @SuppressWarnings("unchecked")
    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (!listeners.contains(listener)) listeners.add((SessionManagerListener<CastSession>) listener);
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    /** Unselects the receiver's route; with stopCasting the receiver application stops too. */
    public void endCurrentSession(boolean stopCasting) {
        if (currentSession != null) {
            router.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
        }
    }

    private void startSession() {
        if (currentSession != null) return;
        CastSession session = new CastSession(device);
        currentSession = session;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) listener.onSessionStarting(session);
        device.launch(applicationId);
        session.setConnected(true);
        String sessionId = Long.toHexString(System.nanoTime());
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) listener.onSessionStarted(session, sessionId);
    }

    private void endSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) return;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) listener.onSessionEnding(session);
        if (stopCasting) device.stopApplication();
        session.setConnected(false);
        currentSession = null;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) listener.onSessionEnded(session, 0);
    }
}
