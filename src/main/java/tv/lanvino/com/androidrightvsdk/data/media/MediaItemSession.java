/*
 * Pairs a MediaItem with a session type and a session id as a serializable value object. The
 * three-argument constructor is the only place the fields are assigned, and the getters are final,
 * so an instance keeps its values once built.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import tv.lanvino.com.androidrightvsdk.services.SessionManagementService;

public final class MediaItemSession implements Serializable, Cloneable {
    private SessionManagementService.SessionType sessionType;

    private String sessionId;

    private MediaItem mediaItem;

    /**
     * Leaves all three fields null, and no setter exists to fill them later.
     */
    public MediaItemSession() {

    }

    public MediaItemSession(MediaItem mediaItem, SessionManagementService.SessionType sessionType,
            String sessionId) {
        this.mediaItem = mediaItem;
        this.sessionType = sessionType;
        this.sessionId = sessionId;
    }

    /**
     * @return the mediaItem
     */
    public final MediaItem getMediaItem() {
        return mediaItem;
    }

    /**
     * @return the sessionType
     */
    public final SessionManagementService.SessionType getSessionType() {
        return sessionType;
    }

    /**
     * @return the sessionId
     */
    public final String getSessionId() {
        return sessionId;
    }
}
