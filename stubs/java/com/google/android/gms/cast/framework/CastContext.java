// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The app's cast context: it reads the options from the provider the manifest names, finds
// the receiver device on the network (its route joins the media router) and keeps the session manager.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

public class CastContext {
    private static final String OPTIONS_PROVIDER = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext sharedInstance;

    private final Context appContext;
    private final MediaRouteSelector mergedSelector;
    private final SessionManager sessionManager;

    private CastContext(Context appContext) {
        this.appContext = appContext;
        CastOptions options = readOptions(appContext);
        String category = CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId());
        mergedSelector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        MediaRouter router = MediaRouter.getInstance(appContext);
        router.addProvider(new CastRouteProvider(appContext, category, ReceiverDevice.INSTANCE));
        sessionManager = new SessionManager(router, mergedSelector, options.getReceiverApplicationId(), ReceiverDevice.INSTANCE);
        router.addCallback(mergedSelector, sessionManager.routeCallback);
    }

    /** One context per application (a new application, such as a new test's, gets its own). */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sharedInstance == null || sharedInstance.appContext != appContext) {
            sharedInstance = new CastContext(appContext);
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The routes of the receiver application's devices. */
    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }

    private static CastOptions readOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String providerClass = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER);
            if (providerClass == null) throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER);
            OptionsProvider provider = (OptionsProvider) Class.forName(providerClass).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Cast options could not be read", e);
        }
    }
}
