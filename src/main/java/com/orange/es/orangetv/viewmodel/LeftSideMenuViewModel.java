/*
 * Exposes the injected MenuManager as a public field. The field stays null until accept lets the
 * component inject it.
 */
package com.orange.es.orangetv.viewmodel;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.managers.MenuManager;

public class LeftSideMenuViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    public MenuManager menuService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

}
