/*
 * Bridges the JavaScript ad engine to the app's AdEventsListener. Each callback receives raw JS
 * values, casts them to JSObject, builds AdData and AdBreakData from them and forwards the call to
 * the wrapped listener. The onAdSkippable timing values pass through unchanged.
 */
package tv.zenmetor.smartlib.ad;

import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;

public final class AdEventsListenerAdapter implements AdManager.AdEventsListenerWrapper {
    public final AdManager.AdEventsListener listener;

    public AdEventsListenerAdapter(AdManager.AdEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdBegin(JSValue ad, JSValue adBreak) {
        AdData adData = new AdData(ad.cast(JSObject.class));
        // A fresh AdBreakData is built for every event, so a listener that matches a break across
        // events should use equals, which compares id and start position, rather than identity.
        AdBreakData adBreakData = new AdBreakData(adBreak.cast(JSObject.class));
        listener.onAdBegin(adData,adBreakData);
    }

    @Override
    public void onAdBreakBegin(JSValue adBreak) {
        AdBreakData adBreakData = new AdBreakData(adBreak.cast(JSObject.class));
        listener.onAdBreakBegin(adBreakData);
    }

    @Override
    public void onAdBreakEnd(JSValue adBreak) {
        AdBreakData adBreakData = new AdBreakData(adBreak.cast(JSObject.class));
        listener.onAdBreakEnd(adBreakData);
    }

    @Override
    public void onAdEnd(JSValue ad, JSValue adBreak) {
        AdData adData = new AdData(ad.cast(JSObject.class));
        AdBreakData adBreakData = new AdBreakData(adBreak.cast(JSObject.class));
        listener.onAdEnd(adData,adBreakData);
    }

    @Override
    public void onAdSkippable(JSValue ad, JSValue adBreak, long adPlayPosition, long remainingSkipPosition, long remainingSkipDuration) {
        AdData adData = new AdData(ad.cast(JSObject.class));
        AdBreakData adBreakData = new AdBreakData(adBreak.cast(JSObject.class));
        listener.onAdSkippable(adData,adBreakData,adPlayPosition,remainingSkipPosition,remainingSkipDuration);
    }
}
