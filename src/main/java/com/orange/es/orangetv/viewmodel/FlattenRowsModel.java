/*
 * Supplies row data by forwarding to the injected MediaManager: the flattened rows under an item,
 * and the details of a single item. sessionService is injected but not used.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.LinkedWrapper;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class FlattenRowsModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    public MediaManager mediaService;
    @Inject
    UserSessionManager sessionService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

     /**
      * ratio is passed through unchanged. Its meaning and valid range are set by
      * MediaManager.getFlattenedRows and are not checked here.
      */
     public final f_2<List<LinkedWrapper>> getFlattenedRows(MediaItem mediaItem, int ratio) {
        return mediaService.getFlattenedRows(mediaItem, ratio);
     }

    /**
     * Unlike the detail lookups in EPGViewModel and SeriesDescViewModel, the result keeps the
     * wildcard type ? extends MediaItem.
     */
    public final f_2<? extends MediaItem> getItem(MediaItem mediaItem) {
        return mediaService.getItemDetails(mediaItem);
    }
}
