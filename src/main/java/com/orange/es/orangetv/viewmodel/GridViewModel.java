/*
 * Holds an injected MediaManager and UserSessionManager and adds no methods. Callers reach the
 * public mediaService directly, once accept has run.
 */
package com.orange.es.orangetv.viewmodel;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class GridViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    public MediaManager mediaService;
    @Inject
    UserSessionManager sessionService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }
}
