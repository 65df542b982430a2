/*
 * Holds an injected MediaManager and UserSessionManager and offers three static List helpers.
 * copyList and passThroughList both return the very list they receive, not a copy. toLinkedList
 * unwraps a LinkedWrapper.
 */
package com.orange.es.orangetv.viewmodel;

import com.orange.es.orangetv.injection.AppComponent;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.LinkedWrapper;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class SectionRowsModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    public MediaManager mediaService;
    @Inject
    UserSessionManager sessionService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public static final List copyList(List list) throws Exception {
        return list;
    }

    public static final List passThroughList(List list) throws Exception {
        return list;
    }

    /**
     * A null wrapper throws NullPointerException.
     */
    public static final List toLinkedList(LinkedWrapper linkedWrapper) throws Exception {
        return linkedWrapper.getLinkedList();
    }


}
