/*
 * Holds one generated nonce together with the manager that produced it and, for
 * AdPalManager17_1_0, the nonce manager that reports go to. createSession exposes the session to a
 * JavaScript context as an object whose functions call the one-letter methods below. Each of those
 * forwards to the manager along with this session's ad object.
 */
package tv.zenmetor.smartlib.ad.pal;

import android.view.MotionEvent;

import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.JavaMethod;

import memory.ObjectPool;
import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;

public final class AdPalSession {
    public final AdPalManager manager;

    public final String nonce;

    public final Object adObject;

    public AdPalSession(AdPalManager16_3_4 manager, String nonce) {
        this.manager = manager;
        this.nonce = nonce;
        this.adObject = null;
    }

    public AdPalSession(AdPalManager17_1_0 manager, String nonce, Object adObject) {
        this.manager = manager;
        this.nonce = nonce;
        this.adObject = adObject;
    }

    // The methods bound below are looked up by name, so their names must not change.
    @SuppressWarnings("all")
    public final JSObject createSession(JSContext context) {
        JSObject session = QuickJSUtils.create(context, "smartlib.AdPalSession");
        try {
            // All properties are bound in order inside one try, so a failed lookup stops the
            // binding there. For example, if d could not be found, getNonce and sendAdClick would
            // be set but the four properties after them would not. getMethod finds only public
            // methods.
            session.setProperty("getNonce", context.createJSFunction(this, JavaMethod.create(String.class, AdPalSession.class.getMethod("b"))));
            session.setProperty("sendAdClick", context.createJSFunction(this, JavaMethod.create(Void.class, AdPalSession.class.getMethod("c"))));
            session.setProperty("sendAdImpression", context.createJSFunction(this, JavaMethod.create(Void.class, AdPalSession.class.getMethod("d"))));
            session.setProperty("sendPlaybackStart", context.createJSFunction(this, JavaMethod.create(Void.class, AdPalSession.class.getMethod("f"))));
            session.setProperty("sendPlaybackEnd", context.createJSFunction(this, JavaMethod.create(Void.class, AdPalSession.class.getMethod("e"))));
            // g takes the raw JSValue so that a numeric id can be resolved on the Java side.
            session.setProperty("sendTouch", context.createJSFunction(this, JavaMethod.create(Void.class, AdPalSession.class.getMethod("g", JSValue.class))));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return session;
    }

    /**
     * Returns the nonce.
     */
    public String b() {
        return nonce;
    }

    /**
     * Reports an ad click.
     */
    public void c() {
        manager.sendAdClick(this.adObject);
    }

    /**
     * Reports an ad impression.
     */
    public void d() {
        manager.sendAdImpression(this.adObject);
    }

    /**
     * Reports an ad playback start.
     */
    public void f() {
        manager.sendPlaybackStart(this.adObject);
    }

    /**
     * Reports an ad playback end.
     */
    public void e() {
        manager.sendPlaybackEnd(this.adObject);
    }

    /**
     * Reports a touch event, looked up in the object pool by its numeric id.
     */
    public void g(JSValue nativeEvent) {
        MotionEvent event = null;
        // Only a JSNumber is resolved; any other value leaves event null, which is still forwarded
        // to the manager.
        if (nativeEvent instanceof JSNumber) {
            ObjectPool pool = ObjectPool.getInstance();
            int id = nativeEvent.cast(JSNumber.class).getInt();
            pool.purge();
            Object found = null;
            // The scan takes the first entry whose id matches. If none matches, found stays null;
            // a match that is not a MotionEvent makes the cast below throw.
            for (ObjectPool.Entry entry : pool.entries) {
                if (entry.id == id) {
                    found = entry.get();
                    break;
                }
            }
            event = (MotionEvent) found;
        }
        manager.sendTouch(this.adObject, event);
    }
}
