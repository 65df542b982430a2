/*
 * Holds one static b_2 of LocalSettings that every instance and caller shares, plus an injected
 * MediaManager and UserSessionManager.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.j.b_2;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.LocalSettings;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class SettingsViewModel extends BaseViewModel implements AppComponent.Injectable {

    /**
     * Created once when the class loads, so it outlives any single view model instance.
     * getSettingsSubject returns this same object every time.
     */
    public static final b_2<LocalSettings> settingsSubject = b_2.a();
    @Inject
    MediaManager mediaService;
    @Inject
    public UserSessionManager sessionService;

    public static b_2<LocalSettings> getSettingsSubject() {
        return settingsSubject;
    }

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }
}
