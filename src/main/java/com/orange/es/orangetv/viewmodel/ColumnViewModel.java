/*
 * Loads the content under a column item from the injected MediaManager: its linked children and
 * its items that use the Heading template. Both calls need accept to have run first, because
 * mediaService is set only by the component's inject.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.LinkedWrapper;
import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;

public class ColumnViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    MediaManager mediaService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public final f_2<List<? extends MediaItem>> getChildren(MediaItem mediaItem) {
        // The method reference unwraps each LinkedWrapper result into its linked list of MediaItem
        // subtypes.
        return mediaService.getLinkedItems(mediaItem).b(LinkedWrapper::getLinkedList);
    }

    public final f_2<List<MediaItem>> getHeadingItems(MediaItem mediaItem) {
        // Only the Heading template is requested. The lambda passes the list on unchanged.
        return mediaService.getItemsByTemplates(mediaItem, new MediaBase.MediaItemTemplate[]{MediaBase.MediaItemTemplate.Heading}).b(mediaItems -> mediaItems);
    }



}
