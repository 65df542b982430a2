package tv.zenmetor.smartlib.ad;

import tv.zenmetor.motorjs.JSContext;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.JavaMethod;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import tv.zenmetor.smartlib.engine.CoreEngine;

/**
 * This class can be used to configure the advertising layer.
 */
public class AdManager {

    /**
     * Log tag for this class.
     */
    public static String TAG = "BpkAdMgr";


    // Singleton pattern
    public static AdManager instance;

    // Singleton pattern
    public static AdManager getInstance() {
        // Lazy singleton with no synchronization, so two threads calling this concurrently may
        // each build an instance.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static void readVersion(AtomicReference<String> version, JSObject adSingleton) {
        // Calls the JS getVersion with the JS singleton as its this, and requires a string result;
        // any other type fails the cast.
        version.set(adSingleton.getProperty("getVersion").cast(JSFunction.class).invoke(adSingleton, new JSValue[0]).cast(JSString.class).getString());
    }

    public static void invokeActivateAdvertising(JSObject adSingleton) {
        adSingleton.getProperty("activateAdvertising").cast(JSFunction.class).invoke(adSingleton, new JSValue[0]);
    }

    public static void invokeSetAdParameter(String keyAdParameter, String valueAdParameter, JSObject adSingleton) {
        JSContext jsContext = CoreEngine.getInstance().getJSContext();
        // Both key and value are turned into JS strings before the call, so the JS side always
        // receives strings.
        adSingleton.getProperty("setAdParameter").cast(JSFunction.class).invoke(adSingleton,
                new JSValue[]{jsContext.createJSString(keyAdParameter), jsContext.createJSString(valueAdParameter)});
    }

    /**
     * Exposes the wrapper callbacks to the JS AdManager as a listener object.
     */
    public static void registerAdEventsListener(AdEventsListenerWrapper wrapper, JSObject adSingleton) {
        // Builds a plain JS object whose methods forward into the wrapper, then hands it to the JS
        // setAdEventsListener.
        JSContext jsContext = CoreEngine.getInstance().getJSContext();
        JSObject jsListener = jsContext.createJSObject();
        try {
            // Each JavaMethod signature must match the wrapper interface exactly; a mismatch
            // throws NoSuchMethodException.
            jsListener.setProperty("onAdBreakBegin", jsContext.createJSFunction(wrapper, JavaMethod.create(Void.class, AdEventsListenerWrapper.class.getMethod("onAdBreakBegin", JSValue.class))));
            jsListener.setProperty("onAdBegin", jsContext.createJSFunction(wrapper, JavaMethod.create(Void.class, AdEventsListenerWrapper.class.getMethod("onAdBegin", JSValue.class, JSValue.class))));
            jsListener.setProperty("onAdSkippable", jsContext.createJSFunction(wrapper, JavaMethod.create(Void.class, AdEventsListenerWrapper.class.getMethod("onAdSkippable", JSValue.class, JSValue.class, long.class, long.class, long.class))));
            jsListener.setProperty("onAdEnd", jsContext.createJSFunction(wrapper, JavaMethod.create(Void.class, AdEventsListenerWrapper.class.getMethod("onAdEnd", JSValue.class, JSValue.class))));
            jsListener.setProperty("onAdBreakEnd", jsContext.createJSFunction(wrapper, JavaMethod.create(Void.class, AdEventsListenerWrapper.class.getMethod("onAdBreakEnd", JSValue.class))));
        } catch (NoSuchMethodException e) {
            // On a lookup failure the listener is still registered, with whatever callbacks had
            // been set before the failure.
            e.printStackTrace();
        }
        adSingleton.getProperty("setAdEventsListener").cast(JSFunction.class).invoke(adSingleton, new JSValue[]{jsListener});
    }

    /**
     * Activate advertising engine <br>
     */
    public void activateAdvertising() {
        // The work runs in the callback given to getSingleton. Whether it runs right away depends
        // on CoreEngine.
        CoreEngine.getInstance().getSingleton("AdManager", AdManager::invokeActivateAdvertising);
    }

    /**
     * Get AdManager version<br>
     */
    public String getVersion() {

        // The atomic holder lets the lambda pass a result out. If the callback has not run by the
        // time get is called, this returns the empty string.
        AtomicReference<String> version = new AtomicReference<>("");
        // The result is read right after this call. A version is returned only if getSingleton ran
        // the callback before returning.
        CoreEngine.getInstance().getSingleton("AdManager", adSingleton -> readVersion(version, adSingleton));
        return version.get();
    }

    /**
     * Setup an {@link AdEventsListener} listener that will be called on ads event (AdBegin,
     * AdEnd...)
     * @param adEventsListener The ads event listener
     */
    public void setAdEventsListener(AdEventsListener adEventsListener) {
        // Wraps the public listener so that raw JS values are turned into AdData and AdBreakData
        // before delivery.
        AdEventsListenerAdapter adEventsListenerAdapter = new AdEventsListenerAdapter(adEventsListener);
        CoreEngine.getInstance().getSingleton("AdManager", adSingleton -> {
            registerAdEventsListener(adEventsListenerAdapter,adSingleton);
        });
    }

    /**
     * Setup an ad parameter.<br>
     *
     * @param keyAdParameter AdParameter
     * @param valueAdParameter A value to attach to the AdParameter
     */
    public void setAdParameter(String keyAdParameter, String valueAdParameter) {
        CoreEngine.getInstance().getSingleton("AdManager", adSingleton -> {
            invokeSetAdParameter(keyAdParameter,valueAdParameter,adSingleton);
        });
    }

    /**
     * Enable or disable the dispatch of event with the interface `AdEventsListener`.
     */
    public void setEventCallbackEnabled(boolean eventCallbackEnabled) {
        // The boolean is passed as a JS boolean to the JS setEventCallbackEnabled.
        CoreEngine.getInstance().getSingleton("AdManager", jsObject -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setEventCallbackEnabled").cast(JSFunction.class).invoke(jsObject, new JSValue[]{jsContext.createJSBoolean(eventCallbackEnabled)});
        });
    }

    /**
     * Configure the PAL parameters used by the PAL SDK
     *
     * @param adErrorUrl adErrorUrl
     * @param omidPartnerName omidPartnerName
     * @param omidPartnerVersion omidPartnerVersion
     * @param playerType playerType
     * @param playerVersion playerVersion
     * @param ppid ppid
     * @param videoPlayerContentUrl videoPlayerContentUrl
     * @param videoPlayerHeight videoPlayerHeight
     * @param videoPlayerWidth videoPlayerWidth
     * @param willAdAutoPlay willAdAutoPlay
     * @param willAdPlayMuted willAdPlayMuted
     */
    public void setPalParameters(String adErrorUrl, String omidPartnerName, String omidPartnerVersion, String playerType, String playerVersion,
                                 String ppid, String videoPlayerContentUrl, int videoPlayerHeight, int videoPlayerWidth,
                                 boolean willAdAutoPlay, boolean willAdPlayMuted) {
        CoreEngine.getInstance().getSingleton("AdManager", jsObject -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            // Argument order must match the JS setPalParameters parameter order exactly, because
            // the values are passed by position. Height and width go over as JS numbers, the two
            // flags as JS booleans.
            jsObject.getProperty("setPalParameters").cast(JSFunction.class).invoke(jsObject, new JSValue[]{
                    jsContext.createJSString(adErrorUrl), jsContext.createJSString(omidPartnerName),
                    jsContext.createJSString(omidPartnerVersion), jsContext.createJSString(playerType),
                    jsContext.createJSString(playerVersion), jsContext.createJSString(ppid),
                    jsContext.createJSString(videoPlayerContentUrl), jsContext.createJSNumber(videoPlayerHeight),
                    jsContext.createJSNumber(videoPlayerWidth), jsContext.createJSBoolean(willAdAutoPlay),
                    jsContext.createJSBoolean(willAdPlayMuted)
                    });
        });
    }

    /**
     * Set consent or privacy settings to be passed to the PAL manager
     */
    public void setConsentSettings(Object consentSettings) {
        // Consent is forwarded to the Java PAL manager, not to JS. The internal manager ignores it
        // when no PAL manager is loaded.
        InternalAdManager internalAdManager = CoreEngine.getInstance().getInternalAdManager();
        internalAdManager.setConsentSettings(consentSettings);
    }

    /**
     * Public callback set for ad events. The two prepare callbacks have empty defaults, so
     * implementers may skip them.
     */
    public interface AdEventsListener {
        /**
         * Triggered at the beginning of an ad break.
         */
        void onAdBreakBegin(AdBreakData adBreak);

        /**
         * Triggered at the beginning of an ad.
         */
        void onAdBegin(AdData ad, AdBreakData adBreak);

        /**
         * Triggered at the end of an ad.
         */
        void onAdEnd(AdData ad, AdBreakData adBreak);

        /**
         * Triggered at the end of an ad break.
         */
        void onAdBreakEnd(AdBreakData adBreak);

        /**
         * Triggered during an ad if it is skippable.
         * @param ad The ad that is now skippable
         * @param adBreak The parent ad break of this ad
         * @param adPlayPosition The position in the ad
         * @param remainingSkipPosition The time remaining before the ad becomes skippable
         * @param remainingSkipDuration The time remaining to skip the ad
         */
        void onAdSkippable(AdData ad, AdBreakData adBreak, long adPlayPosition, long remainingSkipPosition, long remainingSkipDuration);

        /**
         * Triggered when a new ad break is prepared.
         * @param adBreak The ad break data
         */
        default void onPrepareAdBreak(AdBreakData adBreak) {};

        /**
         * Triggered when an ad is prepared.
         * @param ad The ad data
         */
        default void onPrepareAd(AdData ad, AdBreakData adBreak) {};
    }

    /**
     * Raw form of the ad callbacks as invoked from JS, with JS values in place of data objects.
     * The method names and parameter types are looked up reflectively in registerAdEventsListener.
     */
    public interface AdEventsListenerWrapper {
        /**
         * Triggered at the beginning of an ad break.
         */
        void onAdBreakBegin(JSValue adBreak);

        /**
         * Triggered at the beginning of an ad.
         */
        void onAdBegin(JSValue ad,JSValue adBreak);

        /**
         * Triggered at the end of an ad.
         */
        void onAdEnd(JSValue ad, JSValue adBreak);

        /**
         * Triggered at the end of an ad break.
         */
        void onAdBreakEnd(JSValue adBreak);

        /**
         * Triggered during an ad if it is skippable.
         * @param ad The ad that is now skippable
         * @param adBreak The parent ad break of this ad
         * @param adPlayPosition The position in the ad
         * @param remainingSkipPosition The time remaining before the ad becomes skippable
         * @param remainingSkipDuration The time remaining to skip the ad
         */
        void onAdSkippable(JSValue ad, JSValue adBreak, long adPlayPosition, long remainingSkipPosition, long remainingSkipDuration);
    }

    /**
     * Callback receiving ad break data.
     */
    public interface AdDataListener {
        /**
         * Receives the list of ad breaks.
         */
        void onAdData(ArrayList<AdBreakData> adBreaks);
    }

}
