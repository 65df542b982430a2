/*
 * Handles login, unregistration and registration checks by delegating to the injected
 * UserSessionManager. The component fills in sessionService when accept runs, so accept has to
 * come before any other call, or the field is still null. login and unregister each pass a freshly
 * built MediaSession to applyFailureSession. Its login response is set to the matching failure
 * value.
 */
package com.orange.es.orangetv.viewmodel;

import b.a.f_2;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaSession;
import tv.lanvino.com.androidrightvsdk.managers.LoginResponseHandler;
import tv.lanvino.com.androidrightvsdk.managers.UserSessionManager;

public class AuthViewModel extends BaseViewModel implements AppComponent.Injectable {

    @Inject
    public UserSessionManager sessionService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public final f_2<MediaSession> login() {
        UserSessionManager manager = this.sessionService;
        // Two separate login_fail sessions are built. fallbackSession goes to the c and d steps of
        // the provider chain, and failedSession goes to applyFailureSession, so the chain and the
        // wrapper never share an instance.
        MediaSession failedSession = new MediaSession();
        failedSession.setLoginResponse(MediaSession.LoginResponse.login_fail);
        MediaSession fallbackSession = new MediaSession();
        fallbackSession.setLoginResponse(MediaSession.LoginResponse.login_fail);
        // Takes the session from sessionProvider and passes it to loginWithSession. The result
        // then goes to a LoginResponseHandler bound to this same manager, and the whole chain is
        // wrapped by applyFailureSession.
        return manager.applyFailureSession(manager.sessionProvider.get().a(session -> manager.loginWithSession(session))
                .c(fallbackSession).d(fallbackSession).b(new LoginResponseHandler(manager)), failedSession);
    }

    public final f_2<MediaSession> unregister(String str) {
        UserSessionManager manager = this.sessionService;
        MediaSession failedSession = new MediaSession();
        // Unregistration uses unregistration_fail rather than login_fail, so callers can tell the
        // two failures apart.
        failedSession.setLoginResponse(MediaSession.LoginResponse.unregistration_fail);
        return manager.applyFailureSession(manager.unregister(str), failedSession);
    }

    public final f_2<Boolean> isRegistered(String key) {
        return sessionService.isRegistered(key);
    }
}
