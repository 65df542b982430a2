/*
 * Drives PAL nonce generation through reflection on NonceLoader and NonceRequest, completed by
 * Play services task listeners. The setters buffer player and OMID settings in nullable fields,
 * and setConsentSettings creates the NonceLoader. generateAdPalSession then builds a NonceRequest
 * from whichever fields are set, asks the loader for a nonce manager and attaches success and
 * failure proxies to the returned task. On success, each registered callback receives an
 * AdPalSession carrying the nonce and the nonce manager, which sendAdClick, sendAdImpression and
 * sendTouch later call into. The setValue overloads are empty here, so configuration must go
 * through the typed setters.
 */
package tv.zenmetor.smartlib.ad.pal;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import tv.zenmetor.smartlib.engine.manager.LoggerManager;

/**
 * Class managing an ad nonce and ad PAL session for version 17.1.0 of the PAL SDK.
 */
public class AdPalManager17_1_0 extends AdPalManager {
    /**
     * Used for logs.
     */
    private static String TAG = "BpkAdPalManager17.1.0";

    /**
     * Class of the **com.google.ads.interactivemedia.pal.NonceRequest** object.
     */
    public final Class nonceRequestClass;

    /**
     * Class of the **com.google.ads.interactivemedia.pal.ConsentSettings** object.
     */
    public final Class consentSettingsClass;

    /**
     * Class of the **com.google.ads.interactivemedia.pal.NonceLoader** object.
     */
    public final Class nonceLoaderClass;

    /**
     * Class of the **com.google.android.gms.tasks.OnFailureListener** object.
     */
    public final Class onFailureListenerClass;

    /**
     * Class of the **com.google.android.gms.tasks.OnSuccessListener** object.
     */
    public final Class onSuccessListenerClass;

    /**
     * Context.
     */
    public final Context context;

    /**
     * Registered callbacks.
     */
    public final ArrayList<AdPalManagerCallback> callbacks;
    /**
     * These request parameters are buffered until generateAdPalSession, and null means not set, so
     * a null field is never passed to the builder. The numeric and flag fields are boxed so that
     * null can mark them unset.
     */
    public String descriptionURL;
    public String omidPartnerName;
    public String omidPartnerVersion;
    public String omidVersion;
    public String playerType;
    public String playerVersion;
    public String ppid;
    public Integer videoPlayerHeight;
    public Integer videoPlayerWidth;
    public Boolean willAdAutoPlay;
    public Boolean willAdPlayMuted;

    /**
     * Used to generate a nonce.
     */
    public Object nonceLoader;

    /**
     * The loader is not built here. It is created only by setConsentSettings, so
     * generateAdPalSession cannot produce a nonce before that call.
     */
    public AdPalManager17_1_0(Context context) {
        super(context);

        this.context = context;
        this.callbacks = new ArrayList<>();
        this.descriptionURL = null;
        this.omidPartnerName = null;
        this.omidPartnerVersion = null;
        this.omidVersion = null;
        this.playerType = null;
        this.playerVersion = null;
        this.ppid = null;
        this.videoPlayerHeight = null;
        this.videoPlayerWidth = null;
        this.willAdAutoPlay = null;
        this.willAdPlayMuted = null;

        Class consentSettingsClass = null;
        Class nonceLoaderClass = null;
        Class nonceRequestClass = null;
        Class onSuccessListenerClass = null;
        Class onFailureListenerClass = null;
        try {
            // The lookups run in order and stop at the first failure, leaving the later fields
            // null. For example, if ConsentSettings is missing, NonceLoader, NonceRequest and both
            // listener classes all remain null.
            consentSettingsClass = Class.forName("com.google.ads.interactivemedia.pal.ConsentSettings");
            // Loading NonceLoader here makes a missing SDK surface in the constructor rather than
            // later.
            nonceLoaderClass = Class.forName("com.google.ads.interactivemedia.pal.NonceLoader");
            nonceRequestClass = Class.forName("com.google.ads.interactivemedia.pal.NonceRequest");
            onSuccessListenerClass = OnSuccessListener.class;
            onFailureListenerClass = OnFailureListener.class;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.consentSettingsClass = consentSettingsClass;
        this.nonceLoaderClass = nonceLoaderClass;
        this.nonceRequestClass = nonceRequestClass;
        this.onSuccessListenerClass = onSuccessListenerClass;
        this.onFailureListenerClass = onFailureListenerClass;
    }

    /**
     * Invokes a public builder method named propertyName that takes one String. When value is null
     * the call is skipped and the builder keeps its own default; a missing method is printed and
     * ignored.
     */
    public static void setStringProperty(Object object, String propertyName, String value) {
        if (value != null) {
            try {
                Method methodCall = object.getClass().getMethod(propertyName, String.class);
                methodCall.invoke(object, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as setStringProperty, looking up a method whose parameter type is exactly
     * Integer.
     */
    public static void setIntegerProperty(Object object, String propertyName, Integer value) {
        if (value != null) {
            try {
                Method methodCall = object.getClass().getMethod(propertyName, Integer.class);
                methodCall.invoke(object, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern, looking up a method whose parameter type is exactly Boolean.
     */
    public static void setBooleanProperty(Object object, String propertyName, Boolean value) {
        if (value != null) {
            try {
                Method methodCall = object.getClass().getMethod(propertyName, Boolean.class);
                methodCall.invoke(object, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void generateAdPalSession() {
        // The check only logs, and execution continues. With a null nonceLoader, the
        // loadNonceManager invoke below throws, which is caught and printed, so no callback hears
        // about it.
        if (this.mConsentSettings == null || this.nonceLoader == null) {
            LoggerManager.getInstance().printErrorLogs(TAG, "Cannot generate a nonce, please set a ConsentSettings through AdManager.getInstance().setConsentSettings(...)");
        }

        try {
            // Create nonceRequest
            Method methodCall = this.nonceRequestClass.getMethod("builder");
            // builder is static, so invoke ignores the receiver passed to it.
            Object builder = methodCall.invoke(this.nonceRequestClass);

            // Set descriptionURL
            setStringProperty(builder, "descriptionURL", this.descriptionURL);

            // Set omidPartner
            setStringProperty(builder, "omidVersion", this.omidVersion);
            setStringProperty(builder, "omidPartnerName", this.omidPartnerName);
            setStringProperty(builder, "omidPartnerVersion", this.omidPartnerVersion);

            // Set player
            setStringProperty(builder, "playerType", this.playerType);
            setStringProperty(builder, "playerVersion", this.playerVersion);

            // Set ppid
            setStringProperty(builder, "ppid", this.ppid);

            // Define ad parameters
            setIntegerProperty(builder, "videoPlayerHeight", this.videoPlayerHeight);
            setIntegerProperty(builder, "videoPlayerWidth", this.videoPlayerWidth);
            setBooleanProperty(builder, "willAdAutoPlay", this.willAdAutoPlay);
            setBooleanProperty(builder, "willAdPlayMuted", this.willAdPlayMuted);

            methodCall = builder.getClass().getMethod("build");
            Object nonceRequest = methodCall.invoke(builder);

            // Generate a nonce
            methodCall = this.nonceLoaderClass.getMethod("loadNonceManager", this.nonceRequestClass);
            // The call returns a task rather than a nonce; the result arrives through the
            // listeners attached below.
            Object nonceTask = methodCall.invoke(this.nonceLoader, nonceRequest);

            // The proxy reads the callbacks list when the task completes, not when this method
            // runs, so callbacks registered or removed in between are honoured. Each callback gets
            // its own AdPalSession.
            Object onSuccessListenerProxy = Proxy.newProxyInstance(this.onSuccessListenerClass.getClassLoader(), new Class[]{this.onSuccessListenerClass}, (proxy, method, args) -> {
                // Check that the callback for onSuccess
                if (method.getName().equals("onSuccess")) {
                    try {
                        // Generate the session object from the objects
                        Object nonceManager = args[0];
                        // args[0] is the nonce manager. Its getNonce is called reflectively, and
                        // the manager itself is kept in the session as the ad object for click,
                        // impression and touch reports.
                        Method getNonceMethod = nonceManager.getClass().getMethod("getNonce");
                        String nonce = (String) getNonceMethod.invoke(nonceManager);

                        // Call the callback with the generated session
                        for (AdPalManagerCallback callback : this.callbacks) {
                            callback.onPalSessionGeneration(new AdPalSession(this, nonce, nonceManager));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            });
            // Only an Exception argument is forwarded, so a null failure value reaches no
            // callback.
            Object failureListenerProxy = Proxy.newProxyInstance(this.onFailureListenerClass.getClassLoader(), new Class[]{this.onFailureListenerClass}, (proxy, method, args) -> {
                // Check that the callback for onFailure
                if (method.getName().equals("onFailure")) {
                    if (args[0] instanceof Exception) {
                        Exception excpetion = (Exception) args[0];

                        // Call callbacks onFailure methods with the exception
                        for (AdPalManagerCallback callback : this.callbacks) {
                            callback.onPalSessionGenerationFailure(excpetion);
                        }
                    }
                }
                return null;
            });

            // Each generateAdPalSession call attaches a fresh pair of proxies to its own task, so
            // overlapping calls each report to the full callbacks list.
            Method addSuccessListenerMethod = nonceTask.getClass().getMethod("addOnSuccessListener", this.onSuccessListenerClass);
            addSuccessListenerMethod.invoke(nonceTask, onSuccessListenerProxy);
            Method addFailureListenerMethod = nonceTask.getClass().getMethod("addOnFailureListener", this.onFailureListenerClass);
            addFailureListenerMethod.invoke(nonceTask, failureListenerProxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerPalManagerCallback(AdPalManagerCallback callback) {
        LoggerManager.getInstance().printDebugLogs(TAG, "Registering nonce generator callback");

        // The list accepts duplicates, and a callback added twice is called twice for each nonce.
        this.callbacks.add(callback);
    }

    public void reset() {
        // Not implemented.
    }

    public void sendAdClick(Object adObject) {
        // adObject is the nonce manager from a successful generation. A null one, as in sessions
        // built without it, makes the report a no-op.
        if (adObject != null) {
            try {
                Method method = adObject.getClass().getMethod("sendAdClick");
                method.invoke(adObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void sendAdImpression(Object adObject) {
        if (adObject != null) {
            try {
                Method method = adObject.getClass().getMethod("sendAdImpression");
                method.invoke(adObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void sendPlaybackEnd(Object adObject) {
        // Not supported by this implementation.
    }

    public void sendPlaybackStart(Object adObject) {
        // Not supported by this implementation.
    }

    public void sendTouch(Object adObject, MotionEvent event) {
        if (adObject != null) {
            try {
                // The MotionEvent is passed on as given, including null when the session could not
                // resolve it.
                Method method = adObject.getClass().getMethod("sendTouch", MotionEvent.class);
                method.invoke(adObject, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setConsentSettings(Object settings) {
        super.setConsentSettings(settings);

        // Any existing loader is released before it is replaced, so repeated calls keep at most
        // one live loader.
        try {
            // If a nonceLoader is already instantiated, release it.
            if (this.nonceLoader != null) {
                Method nonceLoaderReleaseMethod = this.nonceLoaderClass.getMethod("release");
                nonceLoaderReleaseMethod.invoke(this.nonceLoader);
            }

            Constructor nonceLoaderConstructor = this.nonceLoaderClass.getConstructor(Context.class, this.consentSettingsClass);
            // The loader is built from mConsentSettings as it stands after the super call,
            // together with the context saved by the constructor.
            this.nonceLoader = nonceLoaderConstructor.newInstance(this.context, this.mConsentSettings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDescriptionURL(String value) {
        this.descriptionURL = value;
    }

    /**
     * Both values are stored together and sent as omidPartnerName and omidPartnerVersion.
     */
    public void setOmidPartner(String org, String version) {
        this.omidPartnerName = org;
        this.omidPartnerVersion = version;
    }

    public void setOmidVersion(String version) {
        this.omidVersion = version;
    }

    public void setPlayerType(String value) {
        this.playerType = value;
    }

    public void setPlayerVersion(String value) {
        this.playerVersion = value;
    }

    public void setPpid(String value) {
        this.ppid = value;
    }

    /**
     * Boxing on assignment marks the field as set for the next request.
     */
    public void setVideoPlayerHeight(int value) {
        this.videoPlayerHeight = value;
    }

    public void setVideoPlayerWidth(int value) {
        this.videoPlayerWidth = value;
    }

    public void setWillAdAutoPlay(boolean value) {
        this.willAdAutoPlay = value;
    }

    public void setWillAdPlayMuted(boolean value) {
        this.willAdPlayMuted = value;
    }

    public void unregisterPalManagerCallback(AdPalManagerCallback callback) {
        LoggerManager.getInstance().printDebugLogs(TAG, "Unregistering nonce generator callback");
        // ArrayList.remove drops only the first equal entry, so a callback registered twice stays
        // registered once.
        this.callbacks.remove(callback);
    }

    /**
     * The callbacks are cleared first, so a task still pending finds no one to notify when it
     * completes.
     */
    public void release() {
        // Clear the callbacks list.
        this.callbacks.clear();

        // Release the nonce loader if instantiated.
        if (this.nonceLoader != null) {
            try {
                Method releaseMethod = this.nonceLoaderClass.getMethod("release");
                releaseMethod.invoke(this.nonceLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Values passed to any of these setValue overloads are discarded.
     */
    public void setValue(String methodName, String value) {
    }

    public void setValue(String methodName, String value, String value02) {
    }

    public void setValue(String methodName, int value) {
    }

    public void setValue(String methodName, boolean value) {
    }
}
