/*
 * Answers playback checks for a media item through the injected StreamManager: whether a stream is
 * allowed, and the entitlement, timeshift and catchup checks. sessionService is injected but not
 * read.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.StreamManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class StreamViewModel extends BaseViewModel implements AppComponent.Injectable {
    @Inject
    public StreamManager streamService;
    @Inject
    UserSessionManager sessionService;

    public final f_2<Boolean> isStreamAllowed(MediaItem mediaItem, int playMode) {
        // A null item never reaches StreamManager, and f_2.b(false) is returned in its place.
        // playMode is forwarded only on the non-null path.
        return mediaItem != null ? streamService.isStreamAllowed(mediaItem, playMode) : f_2.b(false);
    }

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    /**
     * Unlike isStreamAllowed, the three check methods pass a null item straight to StreamManager.
     */
    public final f_2<Boolean> checkEntitlement(MediaItem mediaItem) {
        return streamService.checkEntitlement(mediaItem);
    }

    public final f_2<Boolean> checkTimeshift(MediaItem mediaItem) {
        return streamService.checkTimeshift(mediaItem);
    }
    public final f_2<Boolean> checkCatchup(MediaItem mediaItem) {
        return streamService.checkCatchup(mediaItem);
    }
}
