/*
 * Loads slideshow items for a media item from the injected MediaManager. sessionService is
 * injected but not read.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class SlideshowViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    MediaManager mediaService;
    @Inject
    UserSessionManager sessionService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public final f_2<List<MediaItem>> getSlideshow(MediaItem mediaItem) {
        // Only linked items with the SlideShow template are requested. The lambda unwraps each
        // LinkedWrapper into its linked list of MediaItem.
        return mediaService.getLinkedItemsByTemplate(mediaItem, MediaBase.MediaItemTemplate.SlideShow).b(linkedWrapper -> linkedWrapper.getLinkedList());
    }
}
