/*
 * Places orders for media items through the injected OrderManager. mediaService is injected but
 * not used here.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.OrderManager;

public class OrderViewModel extends BaseViewModel implements AppComponent.Injectable {
    @Inject
    public OrderManager orderService;
    @Inject
    public MediaManager mediaService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    /**
     * Returns the f_2 from OrderManager.orderItem untouched.
     */
    public final f_2<MediaItem> orderItem(MediaItem mediaItem) { return orderService.orderItem(mediaItem); }

    /**
     * Static identity helper. It returns its argument, null included, and throws nothing despite
     * its throws clause.
     */
    public static final MediaItem passThrough(MediaItem mediaItem) throws Exception {
        return mediaItem;
    }
}
