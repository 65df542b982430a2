/*
 * Detects which PAL SDK is on the classpath, builds the matching AdPalManager, exposes its setters
 * to the JavaScript internal ad manager through a proxy object, and hands PAL sessions to callers.
 * initOnSameThread may install a 17.1.0 manager first. init falls back to 16.3.4 only when no
 * manager is set, then registers the session callback and the proxy and marks the manager loaded.
 * generateAdPalSession and the callback share palSessionRequest: the caller blocks on its lock
 * until the callback fills it, and PalSessionTimeout may clear it later. release tears this down
 * so both init paths can run again.
 */
package tv.zenmetor.smartlib.ad;

import android.content.Context;

import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.JavaMethod;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.ad.pal.AdPalManager;
import tv.zenmetor.smartlib.ad.pal.AdPalManager16_3_4;
import tv.zenmetor.smartlib.ad.pal.AdPalManager17_1_0;
import tv.zenmetor.smartlib.ad.pal.AdPalSession;
import tv.zenmetor.smartlib.ad.pal.ReadySignal;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public class InternalAdManager {
    public final Context context;
    public final CoreEngine coreEngine;
    public JSContext jsContext;
    public JSObject internalAdManagerObject;

    public AdPalManager palManager;
    public ReadySignal palSessionRequest;
    public PalSessionTimeout sessionTimeout;
    public boolean sdk17Initialized = false;
    public boolean palManagerLoaded = false;

    public InternalAdManager(Context context, CoreEngine coreEngine) {
        // Keeps the application context when there is one, so the manager does not hold a
        // shorter-lived Context such as an Activity.
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
        this.coreEngine = coreEngine;
    }

    /**
     * Returns null when no PAL manager exists. Otherwise one outstanding ReadySignal is reused
     * across calls, so a call made while a generation is pending or still cached waits on that
     * same request instead of starting another generation.
     */
    public AdPalSession generateAdPalSession(boolean useProxy) {
        if (palManager != null) {
            // Clearing armed before the interrupt stops the timer thread from resetting the
            // palSessionRequest this call is about to use.
            if (sessionTimeout != null) {
                sessionTimeout.armed = false;
                sessionTimeout.interrupt();
            }
            if (palSessionRequest == null) {
                palSessionRequest = new ReadySignal();
                palManager.generateAdPalSession();
            }
            ReadySignal session = palSessionRequest;
            // The callbacks set ready to false and notify under this lock, so true here means no
            // result has arrived yet. The wait lasts at most 5000 ms and blocks the calling
            // thread.
            synchronized (session.lock) {
                if (session.ready) {
                    try {
                        LoggerManager.getInstance().printDebugLogs("BpkAdPalSessionRequest", "Waiting for an ad PAL session...");
                        session.lock.wait(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Still true after the wait means the time ran out or the wait was
                    // interrupted; the session field is then returned as it stands.
                    if (session.ready) {
                        LoggerManager.getInstance().printWarnLogs("BpkAdPalSessionRequest", "Ad PAL session request timed out. Please check your connectivity and that session.getURL(...) is not executed from the main thread.");
                    }
                }
            }
            AdPalSession palSession = session.session;
            // With useProxy the request stays cached and a 3000 ms timer clears it later, so calls
            // inside that window get the same session. Without useProxy the request is dropped and
            // the next call generates a new one.
            if (useProxy) {
                sessionTimeout = new PalSessionTimeout();
                sessionTimeout.start();
            } else {
                palSessionRequest = null;
            }
            return palSession;
        }
        return null;
    }

    public AdPalManager getPalManager() {
        return palManager;
    }

    /**
     * The body runs only until it succeeds once; a failure leaves palManagerLoaded false, so a
     * later call retries.
     */
    public void init() {
        if (!palManagerLoaded) {
            coreEngine.getCoreExecutor();
            jsContext = coreEngine.getJSContext();

            // Check if PAL SDK is present and instantiate a PAL manager
            Exception exception;
            try {
                // 16.3.4 is tried only when initOnSameThread has not already installed a 17.1.0
                // manager, so the newer SDK wins when both are present.
                if (palManager == null)
                    try {
                        tryLoad16_3_4();
                        LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "PAL SDK 16.3.4 loaded");
                    } catch (Exception ex) {
                        // The failure is swallowed here. If palManager is still null, the callback
                        // registration below throws, and the outer catch logs that the PAL manager
                        // was not loaded.
                        LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "PAL SDK not loaded (" + ex.getMessage() + ", " + ex.getCause() + ")");
                    }

                // Register a PAL session requester callback
                palManager.registerPalManagerCallback(new AdPalManager.AdPalManagerCallback() {
                    // Runs when the PAL manager produces a session. palSessionRequest is read once
                    // into a local, and the session is stored before ready is cleared. notifyAll
                    // then wakes the waiter in generateAdPalSession. A null request means it was
                    // already reset, so the session is dropped.
                    public final void onPalSessionGeneration(AdPalSession session) {
                        ReadySignal request = palSessionRequest;
                        if (request != null) {
                            request.session = session;
                            synchronized (request.lock) {
                                request.ready = false;
                                request.lock.notifyAll();
                            }
                        } else {
                            LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "Received a nonce success while the request has been reset");
                        }
                    }

                    // Same handshake as the success path but with a null session, so the waiting
                    // caller returns null without waiting out the full 5000 ms.
                    public final void onPalSessionGenerationFailure(Exception e) {
                        ReadySignal request = palSessionRequest;
                        if (request != null) {
                            request.session = null;
                            synchronized (request.lock) {
                                request.ready = false;
                                request.lock.notifyAll();
                            }
                        } else {
                            LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "Received a nonce failure while the request has been reset");
                        }
                    }
                });

                // Get the JS internal AdManager
                internalAdManagerObject = coreEngine.getCoreSingleton().getObject("SmartLib")
                        .getProperty("internalAdManager").cast(JSObject.class);

                // Expose the PAL manager methods to JS through a proxy object
                JSObject palManagerProxy = QuickJSUtils.create(jsContext, "smartlib.AdPalManager");
                // Each proxy function calls the named method on the palManager instance held at
                // this point. If one method lookup fails, the properties after it are left unset.
                try
                {
                    palManagerProxy.setProperty("setDescriptionURL", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setDescriptionURL", new Class[]{String.class}))));
                    palManagerProxy.setProperty("setOmidPartner", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setOmidPartner", new Class[]{String.class, String.class}))));
                    palManagerProxy.setProperty("setOmidVersion", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setOmidVersion", new Class[]{String.class}))));
                    palManagerProxy.setProperty("setPlayerType", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setPlayerType", new Class[]{String.class}))));
                    palManagerProxy.setProperty("setPlayerVersion", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setPlayerVersion", new Class[]{String.class}))));
                    palManagerProxy.setProperty("setPpid", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setPpid", new Class[]{String.class}))));
                    palManagerProxy.setProperty("setVideoPlayerHeight", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setVideoPlayerHeight", new Class[]{int.class}))));
                    palManagerProxy.setProperty("setVideoPlayerWidth", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setVideoPlayerWidth", new Class[]{int.class}))));
                    palManagerProxy.setProperty("setWillAdAutoPlay", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setWillAdAutoPlay", new Class[]{boolean.class}))));
                    palManagerProxy.setProperty("setWillAdPlayMuted", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("setWillAdPlayMuted", new Class[]{boolean.class}))));
                    palManagerProxy.setProperty("reset", jsContext.createJSFunction(palManager, JavaMethod.create(Void.class, AdPalManager.class.getMethod("reset"))));
                }
                catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }

                // Register the proxy object to the JS internal AdManager
                internalAdManagerObject.getProperty("setPalManager").cast(JSFunction.class).invoke(
                        internalAdManagerObject,
                        new JSValue[]{palManagerProxy});

                // Reached only after the callback, the proxy and the setPalManager call have all
                // succeeded.
                palManagerLoaded = true;
                LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "PAL manager loaded");
            } catch (Exception ex) {
                exception = ex;
                LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "PAL manager not loaded (" + exception.getMessage() + ", " + exception.getCause() + ")");
            }
        }
    }

    public void initOnSameThread() {
        // 17.1.0 is attempted at most once until release. The flag is set even when loading fails.
        if (!sdk17Initialized) {

            // Check if PAL SDK 17.1.0 is present and instantiate a PAL manager
            try {
                tryLoad17_1_0();
                LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "PAL SDK 17.1.0 loaded");
            } catch (Exception exception) {
                LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "PAL SDK 17.1.0 not present (" + exception.getMessage() + ", " + exception.getCause() + ")");
            }
            sdk17Initialized = true;
        }
    }



    /**
     * Does nothing unless init completed. It clears palManager, the pending request and both flags
     * so that init and initOnSameThread can load a manager again.
     */
    public void release() {
        if (palManagerLoaded) {
            palManager.reset();
            palManager.release();
            palManager = null;
            palSessionRequest = null;
            palManagerLoaded = false;
            sdk17Initialized = false;
        }
    }

    /**
     * Consent settings are dropped when no PAL manager has been created.
     */
    public void setConsentSettings(Object consentSettings) {
        if (palManager!=null) {
            palManager.setConsentSettings(consentSettings);
        }
    }

    public void tryLoad16_3_4() throws Exception {
        LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "Trying to load PAL SDK 16.3.4...");
        // Class.forName throws when these SDK classes are absent, so palManager is assigned only
        // when the SDK is present.
        Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator");
        Class.forName("com.google.ads.interactivemedia.pal.NonceGeneratorException");
        Class.forName("com.google.ads.interactivemedia.pal.NonceGenerator$NonceGeneratorCallback");
        palManager = new AdPalManager16_3_4(context);
    }

    public void tryLoad17_1_0() throws Exception {
        LoggerManager.getInstance().printDebugLogs("BpkInternalAdMgr", "Trying to load PAL SDK 17.1.0...");
        // Touch PAL SDK 17 classes so that a missing SDK fails here
        Class.forName("com.google.ads.interactivemedia.pal.NonceLoader");
        Class.forName("com.google.ads.interactivemedia.pal.NonceManager");

        // As with 16.3.4, this replaces any palManager already set.
        palManager = new AdPalManager17_1_0(context);
    }

    /**
     * Expires a cached session request: after 3000 ms it clears palSessionRequest unless
     * generateAdPalSession disarmed it first. An interrupt only cuts the sleep short; armed alone
     * decides whether the reset happens.
     */
    public final class PalSessionTimeout extends Thread {
        public boolean armed = true;

        public final void run() {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException interruptedException) {}
            if (armed) {
                palSessionRequest = null;
            }
        }
    }
}
