/*
 * Abstract base for CAS agents. It holds the CA system id and CAS type that subclasses set in
 * their constructors, a map of sessions keyed by integer, and a set of event listeners. The
 * constructor starts a dedicated HandlerThread and binds mHandler to its looper, and close() stops
 * that thread. Events reach listeners through onMediaCasEvent, which calls each registered
 * listener in turn on the caller's thread. Several hooks (onEvent, processEcm, reset,
 * setEcmListener) have empty bodies in this class.
 */
package com.telvanex.mediacas;

import android.content.Context;
import android.media.MediaCas;
import android.os.Handler;
import android.os.HandlerThread;


import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public abstract class VOMediaCasAgent {
    private static final String TAG = "VOMediaCasAgent";

    /**
     * Copied into mCaSystemId by the VODRM agent constructor. It is static and not final, so a new
     * value only affects agents constructed afterwards.
     */
    protected static int VODRM_CAS_SYTEM_ID = 0x0500;

    /**
     * Shared by both Widevine agents. VOMediaCasAgentWidevine passes it to the MediaCas
     * constructor in initialize.
     */
    protected static int WIDEWINE_CAS_SYSTEM_ID = 0x4AD4;

    public enum MediaCasType {
        NONE, VRM_VODRM, VRM_WIDEVINE, WIDEVINE
    };

    /**
     * A copy-on-write set ignores duplicate listeners, and iteration works on a snapshot. A
     * listener can therefore add or remove listeners during dispatch without a
     * ConcurrentModificationException.
     */
    protected final CopyOnWriteArraySet<MediaCasEventListener> mMediaCasEventsListener = new CopyOnWriteArraySet<MediaCasEventListener>();

    /**
     * Stays NONE in the base class until a subclass constructor assigns a concrete type.
     */
    protected MediaCasType mMediaCasType = MediaCasType.NONE;

    protected final Context mContext;

    /**
     * Zero until a subclass constructor assigns it.
     */
    protected int mCaSystemId;
    protected Handler mHandler = null;
    protected HandlerThread mHandlerThread;

    /**
     * Only stored and returned by the accessors below; nothing in this class acts on it.
     */
    protected boolean mVOMediaCasAgentKeepActive = false;

    protected HashMap<Integer, MediaCasSession> mVOMediaCasSessionHashMap = null;

    protected MediaCasSession mVOMediaCasSession;

    protected EcmListener mEcmListener;

    /**
     * Ctor
     * 
     */
    public VOMediaCasAgent(Context context) {

        mContext = context;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        mHandlerThread = new HandlerThread("VOMediaCasAgent");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        mVOMediaCasSessionHashMap = new HashMap<>();
    }

    /**
     * Sets the flag to keep the VOMediaCasAgent active.
     * 
     */
    public void setKeepActive(boolean keepActive) {
        mVOMediaCasAgentKeepActive = keepActive;
    }

    /**
     * Return flag to keep the VOMediaCasAgent active.
     * 
     */
    public boolean getKeepActive() {
        return mVOMediaCasAgentKeepActive;
    }

    /**
     * Returns type of CAS used.
     *
     */
    public MediaCasType getMediaCasType() {
        return mMediaCasType;
    }

    /**
     * Implementations return the concrete type only while a session or CAS object exists, and NONE
     * otherwise.
     */
    public abstract MediaCasType getMediaTypeSessionInUse();

    /**
     * Returns Cas description.
     *
     */
    public abstract String getDescription();

    /**
     * VO MediaCas agent initialization.
     *
     */
    public abstract boolean initialize();

    public void useMediaCas() {
        // The boolean result of initialize is discarded, so callers cannot learn from this method
        // whether setup succeeded.
        initialize();
    }

    /**
     * check if the VO MediaCas/Drm is ready
     *
     */
    public boolean isReady() {
        // The base class always reports false; VOMediaCasAgentVRMGeneric overrides this.
        return false;
    }

    public void close() {
        // quitSafely lets messages already due run, then stops the looper; work posted to mHandler
        // afterwards is not delivered. Sessions and listeners are left untouched.
        mHandlerThread.quitSafely();
    }

    /**
     * Closes all sessions.
     *
     */
    public void closeAllSessions() {

        // Every stored session is removed from the map.
        mVOMediaCasSessionHashMap.clear();
    }

    public Executor getExecutor() {
        // Runs each command synchronously on the calling thread rather than handing it to
        // mHandler.
        return command -> command.run();
    }

    public boolean isClearContent() {
        return true;
    }

    public void onEvent(int event, int arg, byte[] data) {
        
    }

    public void onPluginStatusUpdate(int pluginId, int status) {
        
    }

    public void processEcm(byte[] ecm) {

    }

    public void reset() {

    }

    public void setEcmListener(EcmListener listener) {
        
    }

    public void addMediaCasEventsListener(MediaCasEventListener eventsListener) {
        // Adding a listener that is already registered has no effect, so it is still called once
        // per event.
        mMediaCasEventsListener.add(eventsListener);
    }

    public void removeMediaCasEventsListener(MediaCasEventListener eventsListener) {
        mMediaCasEventsListener.remove(eventsListener);
    }

    public void onMediaCasEvent(MediaCasEvent msg, Object data) {

        if (mMediaCasEventsListener != null) {
            // The iterator walks a snapshot taken here, so listeners registered during this loop
            // are not called for this event.
            Iterator<?> iterator = mMediaCasEventsListener.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                MediaCasEventListener listener = (MediaCasEventListener) iterator.next();

                // An exception thrown by a listener propagates out of this method, and the
                // remaining listeners are not called.
                listener.onMediaCasEvent(msg, data);
            }
        }
    }

    public static void listMediaCasPlugins() {
        // Static Android API that describes the CAS plugins available on the device.
        MediaCas.PluginDescriptor[] plugins = MediaCas.enumeratePlugins();
        if (plugins != null) {
            for (MediaCas.PluginDescriptor plDesc : plugins) {
            }
        }
    }

    /** List of events for CAS */
    public enum MediaCasEvent {
        INDIVIDUALIZATION_COMPLETE, 
        WAITING_FOR_LICENSE, 
        DESCRAMBLING_OK, 
        REFRESH_OK, 
        REFRESH_SCHEDULED,
        ACCESS_DENIED_BY_PARENTAL_CONTROL,
        AGE_RESTRICTION_UPDATED,
        CAS_ERROR,
        CAS_NOT_PROVISIONED,
        INDIVIDUALIZATION_FAILED, 
        REFRESH_FAILED, 
        REFRESH_STARTED, 
        CAS_INITIALIZED,
        USER_AGE_SETUP_ERROR,
        CAS_NETWORK_ERROR,
        CREDENTIALS_NEEDED,
        KEY_NOT_ENTITLED
    }

    public interface MediaCasEventListener extends EventListener {
        void onMediaCasEvent(MediaCasEvent msg, Object data);
    }

    /**
     * Marker interface with no methods.
     */
    public interface EcmListener extends EventListener {
    }

}
