/*
 * Reads and edits favorite state for media items, forwarding every call directly to the injected
 * MediaManager. getFavorites and getAllFavorites differ only in the flag they pass to
 * MediaManager.getFavorites: false and true. This class keeps no favorite list of its own, and
 * sessionService is injected but not used.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class FavoritesViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    MediaManager mediaService;
    @Inject
    UserSessionManager sessionService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    /**
     * The answer comes as an f_2 of Boolean from MediaManager, not as a plain boolean.
     */
    public final f_2<Boolean> isFavorite(MediaItem mediaItem) {
        return mediaService.isFavorite(mediaItem);
    }
    public final f_2<List<? extends MediaItem>> getFavorites() { return mediaService.getFavorites(false); }
    public final f_2<List<? extends MediaItem>> getAllFavorites() { return mediaService.getFavorites(true); }

    public final f_2<List<? extends MediaItem>> getFavoriteEntries(MediaItem mediaItem) {
        return mediaService.getFavoriteEntries(mediaItem);
    }

    /**
     * Add and remove both return the MediaManager result unchanged. Nothing local is updated here,
     * so any list already fetched through getFavorites is not changed by these calls.
     */
    public final f_2<Boolean> addFavorite(MediaItem mediaItem) {
        return mediaService.addFavorite(mediaItem);
    }
    public final f_2<Boolean> removeFavorite(MediaItem mediaItem) {
        return mediaService.removeFavorite(mediaItem);
    }
}
