/*
 * Exposes the injected ActiveSessionsManager as a public field. It is null until accept has the
 * component inject it.
 */
package com.orange.es.orangetv.viewmodel;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.managers.ActiveSessionsManager;

public class SessionManagementViewModel extends BaseViewModel implements AppComponent.Injectable {
    @Inject
    public ActiveSessionsManager sessionManager;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }
}
