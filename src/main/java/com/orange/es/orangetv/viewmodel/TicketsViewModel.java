/*
 * Reads ticket data through the injected OrderManager: the ticket list, with the showRecordings
 * flag forwarded, and whether a given item has a ticket. sessionService is injected but not used.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.managers.OrderManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class TicketsViewModel extends BaseViewModel implements AppComponent.Injectable {
    @Inject
    OrderManager orderService;

    @Inject
    UserSessionManager sessionService;
    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public final f_2<List<? extends MediaItem>> getTickets(boolean showRecordings) {
        return orderService.getTickets(showRecordings);
    }
    /**
     * Returns the OrderManager result unchanged, and the item is not checked here.
     */
    public final f_2<Boolean> hasTicket(MediaItem mediaItem) {
        return orderService.hasTicket(mediaItem);
    }
}
