/*
 * Serves guide data from the injected MediaManager: the channels linked under an item, and the
 * item details used as its current program. sessionService is injected but not read here.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.LinkedWrapper;
import tv.lanvino.com.androidrightvsdk.data.media.MediaChannel;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class EPGViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    public MediaManager mediaService;
    @Inject
    UserSessionManager sessionService;

    /**
     * Static helper that returns the wrapper's linked list as a raw List. A null wrapper throws
     * NullPointerException.
     */
    public static final List toLinkedList(LinkedWrapper linkedWrapper) throws Exception {
        return linkedWrapper.getLinkedList();
    }

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public final f_2<List<MediaChannel>> getChannels(MediaItem mediaItem) {
        // The cast to List<MediaChannel> is unchecked. The elements are taken to be MediaChannel
        // and are not checked here.
        return mediaService.getLinkedItems(mediaItem).b(linkedWrapper -> (List<MediaChannel>) linkedWrapper.getLinkedList());
    }

    public final f_2<MediaItem> getCurrentProgram(MediaItem mediaItem) {
        // The current program is the item's details result, which the lambda passes on unchanged.
        return mediaService.getItemDetails(mediaItem).b(mediaItem1 -> mediaItem1);
    }
}
