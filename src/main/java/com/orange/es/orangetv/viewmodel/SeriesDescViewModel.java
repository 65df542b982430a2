/*
 * Backs a series detail screen. Series details, parent series, seasons and episodes come from the
 * injected MediaManager, and orders go through the injected OrderManager, either plainly or with a
 * payment option and mode. The lambdas passed to b return their input, so results reach the caller
 * unchanged. accept must run first, because each field is null until the component injects it.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.LinkedWrapper;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.OrderResponseModel;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.OrderManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;
import tv.lanvino.com.androidrightvsdk.services.OrderService;

public class SeriesDescViewModel extends BaseViewModel implements AppComponent.Injectable {
    @Inject
    public MediaManager mediaService;
    @Inject
    public UserSessionManager sessionService;
    @Inject
    OrderManager orderService;

    public final f_2<MediaItem> getSeries(MediaItem response) {
        return mediaService.getItemDetails(response).b(mediaItem -> mediaItem);
    }

    /**
     * getEpisodes gives a single MediaItem, not a list. The lambda passes it on unchanged.
     */
    public final f_2<MediaItem> getEpisodes(MediaItem response) {
        return mediaService.getEpisodes(response).b(mediaItem -> mediaItem);
    }
    /**
     * Makes the same OrderManager.orderItem call as OrderViewModel.orderItem.
     */
    public final f_2<MediaItem> orderSeries(MediaItem mediaItem) {
        return orderService.orderItem(mediaItem);
    }

    /**
     * unwrapLinkedList and toLinkedList have the same body. Both return the wrapper's linked list
     * and throw NullPointerException for a null wrapper.
     */
    public static final List unwrapLinkedList(LinkedWrapper linkedWrapper) throws Exception {
        return linkedWrapper.getLinkedList();
    }

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public static final List toLinkedList(LinkedWrapper linkedWrapper) throws Exception {
        return linkedWrapper.getLinkedList();
    }

    /**
     * Seasons come back as a list from MediaManager, with no further step here.
     */
    public final f_2<List<MediaItem>> getSeasons(MediaItem response) {
        return mediaService.getSeasons(response);
    }

    /**
     * paymentOption and paymentMode are forwarded unchecked. The result is an OrderResponseModel
     * rather than the MediaItem that orderSeries returns.
     */
    public final f_2<OrderResponseModel> orderSeriesWithOptions(MediaItem mediaItem, String paymentOption, OrderService.PaymentMode paymentMode) {
        return orderService.orderWithOptions(mediaItem, paymentOption, paymentMode);
    }

    public final f_2<MediaItem> getParentSeries(MediaItem mediaItem) {
        return mediaService.getParentSeries(mediaItem).b(item -> item);
    }
}
