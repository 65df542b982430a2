/*
 * Wraps a script-side session object so native callers can drive it. Almost every public method
 * queues a task on the core executor; the task looks up a function by name on mObject and calls it
 * with arguments converted to script values. Attaching a player or SIMID controller works in three
 * steps: an adapter is resolved on the calling thread, the script-side attach is queued, and then
 * the previously held adapter is detached and the new one stored. Listeners work the other way
 * round: Java objects reach the script as functions built by reflection, and incoming script
 * values become AdData or AdBreakData before they reach the caller's listener. Views and motion
 * events never cross into the script; they are registered in ObjectPool and only the returned
 * number is sent. Getters pass their result out of the executor task through atomic holders.
 */
package tv.zenmetor.smartlib.session.streaming

import android.view.MotionEvent
import android.view.View

import app.concurrency.TaskExecutor

import com.hippo.quickjs.android.JSArray
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSNumber
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod

import app.diversity.DiversityOptions

import io.SimidControllerManager
import io.SimidControllerRegistration

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import obstruction.FriendlyObstructionPurpose

import memory.ObjectPool


import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.smartlib.ad.AdBreakData
import tv.zenmetor.smartlib.ad.AdData
import tv.zenmetor.smartlib.ad.AdManager
import tv.zenmetor.smartlib.ad.simid.SimidControllerAdapter
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.manager.LoggerManager
import tv.zenmetor.smartlib.engine.player.PlayerAdapterHandler
import tv.zenmetor.smartlib.network.MulticastStatusListener

/**
 * mObject is the script session every call goes through. Functions are looked up on it by name
 * each time a method runs, so a missing script function only shows up when that method is used.
 */
open class AbstractSession(protected var mObject: JSObject) {
    /**
     * Handed to the script as an onAdData function. bindAdDataListener finds this method by
     * reflection with exactly one JSValue parameter, so that signature must stay as it is.
     */
    interface AdDataListenerWrapper {
        fun onAdData(ads: JSValue)
    }
    /**
     * bindAdEventsListener looks up these names and parameter types by reflection. If one is
     * changed, getMethod fails for it, and that callback plus every callback set after it is left
     * off the script object.
     */
    interface AdEventsListenerWrapper {
        fun onPrepareAdBreak(adBreakData: JSValue)
        fun onAdBreakBegin(adBreakData: JSValue)
        fun onPrepareAd(adData: JSValue, adBreakData: JSValue)
        fun onAdBegin(adData: JSValue, adBreakData: JSValue)
        fun onAdSkippable(
            adData: JSValue,
            adBreakData: JSValue,
            adPosition: Long,
            adDuration: Long,
            remainingTimeBeforeSkip: Long
        )
        fun onAdEnd(adData: JSValue, adBreakData: JSValue)
        fun onAdBreakEnd(adBreakData: JSValue)
    }

    /**
     * Every script call made by the public methods runs inside a task queued on this executor. The
     * executor and the context both come from the CoreEngine singleton when the session is
     * constructed.
     */
    protected var mCoreExecutor: TaskExecutor = CoreEngine.getInstance().coreExecutor
    protected var mJSContext: JSContext = CoreEngine.getInstance().jsContext
    /**
     * Adapter of the currently attached player. It is null until attachPlayer runs, and each later
     * attach detaches it before replacing it.
     */
    protected var mPlayerAdapter: PlayerAdapterHandler? = null
    /**
     * Adapter of the current SIMID controller. It is null when the last attach found no adapter
     * class that accepted the controller.
     */
    protected var mSimidControllerAdapter: SimidControllerAdapter? = null

    /**
     * Calls the script's attachPlayer with the handler's script adapter, or with undefined when
     * there is no handler; the second argument is always undefined. It makes the script call
     * directly, so attachPlayer queues it on the core executor.
     */
    fun attachPlayerToScript(playerAdapter: PlayerAdapterHandler?) {
        val jsPlayer = playerAdapter?.jsPlayerAdapter ?: mJSContext.createJSUndefined()
        mObject.getProperty("attachPlayer").cast(JSFunction::class.java).invoke(mObject, arrayOf(jsPlayer, mJSContext.createJSUndefined()))
    }

    /**
     * On the core executor, wraps the three int-taking status methods of listener as script
     * functions on one object and passes that object to the script's setMulticastStatusListener.
     * The methods are found by reflection on the listener's runtime class. If one is missing, the
     * exception is printed, the properties after it are not set, and the partly filled object is
     * still passed on.
     */
    open fun setMulticastStatusListener(listener: MulticastStatusListener) {
        mCoreExecutor.execute {
            val bpfuObject = mJSContext.createJSObject()
            try {
                bpfuObject.setProperty(
                    "onVideoMulticastStatusChange",
                    mJSContext.createJSFunction(
                        listener,
                        JavaMethod.create(
                            Void::class.java,
                            listener.javaClass.getMethod("onVideoMulticastStatusChange", *arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!
                            )))))
                bpfuObject.setProperty(
                    "onAudioMulticastStatusChange",
                    mJSContext.createJSFunction(
                        listener,
                        JavaMethod.create(
                            Void::class.java,
                            listener.javaClass.getMethod("onAudioMulticastStatusChange", *arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!
                            )))))
                bpfuObject.setProperty(
                    "onDataMulticastStatusChange",
                    mJSContext.createJSFunction(
                        listener,
                        JavaMethod.create(
                            Void::class.java,
                            listener.javaClass.getMethod("onDataMulticastStatusChange", *arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!
                            )))))
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
            mObject.getProperty("setMulticastStatusListener").cast(JSFunction::class.java).invoke(mObject, arrayOf(bpfuObject))
        }
    }

    open fun attachPlayer(player: Any) {
        attachPlayer(player, null)
    }

    /**
     * Resolves a handler for player through the engine's player manager on the calling thread,
     * then queues the script-side attach with that handler.
     */
    open fun attachPlayer(player: Any, adapter: Any?) {
        var playerAdapterHandler: PlayerAdapterHandler?

        playerAdapterHandler = CoreEngine.getInstance().playerManager.attachPlayer(player, adapter)

        mCoreExecutor.execute { attachPlayerToScript(playerAdapterHandler) }

        // The previous adapter is detached on the calling thread before the field is overwritten.
        // Swapping these two steps would drop the only reference to the old adapter without
        // detaching it.
        if (mPlayerAdapter != null) {
            mPlayerAdapter!!.detachPlayerOnSameThread()
        }
        mPlayerAdapter = playerAdapterHandler
    }

    open fun attachSimidController(simidController: Any) {
        attachSimidController(simidController, null)
    }

    /**
     * Tries each registered adapter class in turn. Each one is built with its no-argument
     * constructor and asked whether it accepts simidController. The first that accepts is
     * registered on the core executor, attached on the calling thread, and ends the search. If a
     * class throws while being built or checked, the exception is printed and the next class is
     * tried.
     */
    open fun attachSimidController(simidController: Any, videoId: String?) {
        var adapter: SimidControllerAdapter? = null
        // Attach a simid controller
        val simidControllerManagerHandler: SimidControllerManager =
            CoreEngine.getInstance().simidControllerManager
        var found=false
        for (simidControllerName in simidControllerManagerHandler.adapterClasses.values) {
            try {
                adapter = simidControllerName.getConstructor().newInstance() as SimidControllerAdapter
                if (adapter.checkSimidController(simidController)) {
                    CoreEngine.getInstance().coreExecutor.execute(
                        SimidControllerRegistration(
                            simidControllerManagerHandler,
                            adapter,
                            simidController,
                            videoId
                        )
                    )
                    adapter.attachSimidControllerOnSameThread(simidController, videoId)
                    found = true
                    break
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
        // adapter may still hold the last instance tried, which rejected the controller. It is
        // cleared so that instance is neither sent to the script nor stored.
        if (!found) {
            adapter = null
            LoggerManager.instance
                .printWarnLogs("BpkSimidControllerManagerHandler", "Simid Controller type: " + simidController.javaClass.name)
        }
        // A val copy fixes which adapter the queued task sees, because adapter itself is a var.
        val adapterToLink = adapter
        mCoreExecutor.execute {
            val jsSimidControllerAdapter =
                adapterToLink?.jsSimidControllerAdapter ?: mJSContext.createJSUndefined()
            // The script receives undefined when no adapter class matched.
            mObject.getProperty("attachSimidController").cast(JSFunction::class.java).invoke(
                mObject,
                arrayOf(jsSimidControllerAdapter, mJSContext.createJSUndefined())
            )
        }
        // As in attachPlayer, the old adapter is detached before the field is replaced, even when
        // the new value is null.
        if (mSimidControllerAdapter != null) {
            mSimidControllerAdapter!!.detachSimidControllerOnSameThread()
        }
        mSimidControllerAdapter = adapter
    }

    // Option methods
    open fun setOption(key: Int, value: Int) {
        // The three setOption overloads differ only in how value is converted: to a script number,
        // boolean or string. The key is always sent as a number.
        mCoreExecutor.execute {
            mObject.getProperty("setOption").cast(JSFunction::class.java)
                .invoke(
                    mObject,
                    arrayOf(
                        mJSContext.createJSNumber(key),
                        mJSContext.createJSNumber(value)
                    )
                )
        }
    }

    open fun setOption(key: Int, value: Boolean) {
        mCoreExecutor.execute {
            mObject.getProperty("setOption").cast(JSFunction::class.java)
                .invoke(
                    mObject,
                    arrayOf(
                        mJSContext.createJSNumber(key),
                        mJSContext.createJSBoolean(value)
                    )
                )
        }
    }

    open fun setOption(key: Int, value: String) {
        mCoreExecutor.execute {
            mObject.getProperty("setOption").cast(JSFunction::class.java)
                .invoke(
                    mObject,
                    arrayOf(
                        mJSContext.createJSNumber(key),
                        mJSContext.createJSString(value)
                    )
                )
        }
    }

    open fun setEventCallbackEnabled(value: Boolean) {
        mCoreExecutor.execute {
            mObject.getProperty("setEventCallbackEnabled").cast(JSFunction::class.java)
                .invoke(
                    mObject,
                    arrayOf(mJSContext.createJSBoolean(value))
                )
        }
    }

    open fun setCustomParameter(key: String, value: String) {
        mCoreExecutor.execute {
            mObject.getProperty("setCustomParameter").cast(JSFunction::class.java)
                .invoke(
                    mObject,
                    arrayOf(
                        mJSContext.createJSString(key),
                        mJSContext.createJSString(value)
                    )
                )
        }
    }

    /**
     * Asks the script for the bookmark position and reads the returned number as a long.
     */
    open val positionForBookmark: Long
        get() {
            // Carries the result out of the executor task. An AtomicLong starts at 0, so 0 is read
            // if no value was stored.
            val position = AtomicLong()
            mCoreExecutor.execute {
                position.set(
                    mObject.getProperty("getPositionForBookmark").cast(JSFunction::class.java)
                        .invoke(
                            mObject,
                            arrayOf()
                        )
                        .cast(JSNumber::class.java)
                        .long
                )
            }
            return position.get()
        }

    open fun getPositionForPlayback(position: Long): Long {
        return getPositionForPlayback(position, false)
    }

    /**
     * position is sent as a double, so values above 2^53 lose precision; for example,
     * 9007199254740993 arrives as 9007199254740992. The one-argument overload passes false for
     * contextAbsolute.
     */
    open fun getPositionForPlayback(position: Long, contextAbsolute: Boolean): Long {
        val result = AtomicLong()
        mCoreExecutor.execute {
            result.set(
                mObject.getProperty("getPositionForPlayback")
                    .cast(JSFunction::class.java)
                    .invoke(
                        mObject,
                        arrayOf(
                            mJSContext.createJSNumber(position.toDouble()),
                            mJSContext.createJSBoolean(contextAbsolute)
                        )
                    )
                    .cast(JSNumber::class.java)
                    .long
            )
        }
        return result.get()
    }

    open fun setAdParameter(key: String, value: String) {
        mCoreExecutor.execute { invokeSetAdParameter(key, value) }
    }

    open fun setAdViewState(state: String) {
        mCoreExecutor.execute { applyAdViewState(state) }
    }

    /**
     * The View itself is not passed to the script. ObjectPool.register returns a number for it,
     * and that number is sent along with purpose.ordinal. Reordering FriendlyObstructionPurpose
     * therefore changes the value the script receives.
     */
    open fun registerAdFriendlyObstructionView(
        view: View,
        purpose: FriendlyObstructionPurpose,
        reason: String?
    ) {
        mCoreExecutor.execute {
            val viewHash = ObjectPool.getInstance().register(view)
            mObject.getProperty("registerAdFriendlyObstructionView")
                .cast(JSFunction::class.java)
                .invoke(
                    mObject,
                    arrayOf(
                        mJSContext.createJSNumber(viewHash),
                        mJSContext.createJSNumber(purpose.ordinal),
                        mJSContext.createJSString(reason)
                    )
                )
        }
    }

    /**
     * Both overloads call the same script function and differ only in arguments: either one query
     * string, or vendor, resource and params.
     */
    open fun registerAdVerificationData(query: String?) {
        mCoreExecutor.execute {
            mObject.getProperty("registerAdVerificationData")
                .cast(JSFunction::class.java)
                .invoke(mObject, arrayOf(mJSContext.createJSString(query)))
        }
    }

    open fun registerAdVerificationData(vendor: String?, resource: String, params: String) {
        mCoreExecutor.execute {
            mObject.getProperty("registerAdVerificationData").cast(JSFunction::class.java)
                .invoke(mObject,
                    arrayOf(
                        mJSContext.createJSString(vendor),
                        mJSContext.createJSString(resource),
                        mJSContext.createJSString(params)))
        }
    }

    open fun unregisterAllFriendlyObstructions() {
        mCoreExecutor.execute { invokeUnregisterAllFriendlyObstructions() }
    }

    /**
     * Reaches the script through unregisterFriendlyObstructionView, which identifies the view by
     * the number ObjectPool.register gives for it.
     */
    open fun unregisterFriendlyObstruction(view: View) {
        mCoreExecutor.execute { unregisterFriendlyObstructionView(view) }
    }

    /**
     * Null when no player has been attached.
     */
    open fun getDiversityPlugin(): Any? {
        return if (mPlayerAdapter != null) mPlayerAdapter!!.diversityPlugin else null
    }

    /**
     * Returns the attached player adapter, or null before any attachPlayer call.
     */
    open fun getListener(): Any? {
        return mPlayerAdapter
    }

    /**
     * The AdData built in fillCurrentAd comes back through adObject. It stays null if
     * fillCurrentAd caught an exception or stored nothing.
     */
    open fun getCurrentAd(): AdData? {
        val adObject = AtomicReference<Any>()
        mCoreExecutor.execute { fillCurrentAd(adObject) }
        return adObject.get() as AdData?
    }

    /**
     * Same pattern as getCurrentAd with the lookup written inline. Any exception from the call,
     * the cast to JSObject or the AdBreakData constructor is printed, and null is returned.
     */
    open fun getCurrentAdBreak(): AdBreakData? {
        val adBreakObject = AtomicReference<AdBreakData>()
        mCoreExecutor.execute {
            try {
                val adBreakDataJSValue = mObject.getProperty("getCurrentAdBreak").cast(JSFunction::class.java).invoke(mObject, arrayOf())
                val adBreakDataJSObject = adBreakDataJSValue.cast(JSObject::class.java)
                adBreakObject.set(AdBreakData(adBreakDataJSObject))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return adBreakObject.get()
    }

    /**
     * Returns the list parsed by fillAdList, or null when that step stored nothing. The cast
     * matches the ArrayList that fillAdList stores.
     */
    open fun getAdList(): ArrayList<AdBreakData>? {
        val adBreakDataList = AtomicReference<Any>()
        mCoreExecutor.execute { fillAdList(adBreakDataList) }
        return adBreakDataList.get() as ArrayList<AdBreakData>?
    }

    /**
     * The bridge is built on the calling thread; binding it to the script happens on the core
     * executor.
     */
    open fun setAdEventsListener(listener: AdManager.AdEventsListener) {
        val adEventsListenerWrapper =
            AdEventsListenerBridge(listener)
        mCoreExecutor.execute { bindAdEventsListener(adEventsListenerWrapper) }
    }


    open fun activateDiversity(params: DiversityOptions) {
        mCoreExecutor.execute { applyDiversityParams(params) }
    }

    open fun setAdCustomReference(adcustomreference: String) {
        mCoreExecutor.execute {
            mObject.getProperty("setAdCustomReference").cast(JSFunction::class.java)
                .invoke(mObject, arrayOf(mJSContext.createJSString(adcustomreference)))
        }
    }

    /**
     * The MotionEvent is handed over as an ObjectPool number inside invokeAdTouch.
     */
    open fun adTouch(event: MotionEvent) {
        mCoreExecutor.execute { invokeAdTouch(event) }
    }

    open fun adUserInteraction(customReference: String?) {
        mCoreExecutor.execute {
            mObject.getProperty("adUserInteraction").cast(JSFunction::class.java)
                .invoke(mObject, arrayOf(mJSContext.createJSString(customReference)))
        }
    }

    /**
     * The wrapper forwards each script onAdData call to notifyAdData, which turns the array into
     * AdBreakData objects for listener.
     */
    open fun setAdDataListener(listener: AdManager.AdDataListener) {
        val adDataListenerWrapper = object : AdDataListenerWrapper {
            override fun onAdData(ads: JSValue) = notifyAdData(listener, ads)
        }
        mCoreExecutor.execute { bindAdDataListener(adDataListenerWrapper) }
    }

    open fun setAdView(adView: View) {
        mCoreExecutor.execute { invokeSetAdView(adView) }
    }

    open fun activateAdvertising() {
        mCoreExecutor.execute { invokeActivateAdvertising() }
    }


    /**
     * Copies mode, useBusinessWeight, scoreFactor and the three nested option groups into one
     * script object and passes it to the script's activateDiversity. Like the other helpers below,
     * it makes script calls directly and queues nothing; the public methods above queue these
     * helpers on the core executor.
     */
    fun applyDiversityParams(params: DiversityOptions) {
        val activateDiversityObject = mObject.getProperty("activateDiversity").cast(JSFunction::class.java)

        val coreEngine = CoreEngine.getInstance()
        val context = coreEngine.jsContext
        val diversityParamsJSObject = context.createJSObject()

        diversityParamsJSObject.setProperty("mode", context.createJSNumber(params.mode))
        diversityParamsJSObject.setProperty("useBusinessWeight", context.createJSBoolean(params.useBusinessWeight))
        diversityParamsJSObject.setProperty("scoreFactor", context.createJSNumber(params.scoreFactor))
        // Each nested option group converts itself with toJsObject.
        diversityParamsJSObject.setProperty("throughput", params.throughputOptions.toJsObject())
        diversityParamsJSObject.setProperty("ttfb", params.ttfbOptions.toJsObject())
        diversityParamsJSObject.setProperty("error", params.errorOptions.toJsObject())

        activateDiversityObject.invoke(mObject,arrayOf(diversityParamsJSObject))
    }

    fun invokeActivateAdvertising() {
        mObject.getProperty("activateAdvertising").cast(JSFunction::class.java)
            .invoke(mObject, arrayOf())
    }

    fun invokeSetAdParameter(key: String, value: String) {
        mObject.getProperty("setAdParameter")
            .cast(JSFunction::class.java)
            .invoke(mObject, arrayOf(mJSContext.createJSString(key), mJSContext.createJSString(value)))
    }

    /**
     * Registers adView in ObjectPool and sends only the returned id to the script.
     */
    fun invokeSetAdView(adView: View) {
        val id = ObjectPool.getInstance().register(adView)
        mObject.getProperty("setAdView").cast(JSFunction::class.java)
            .invoke(mObject, arrayOf(mJSContext.createJSNumber(id)))
    }

    fun invokeAdTouch(motionEvent: MotionEvent) {
        val id = ObjectPool.getInstance().register(motionEvent)
        mObject.getProperty("adTouch").cast(JSFunction::class.java)
            .invoke(mObject, arrayOf(mJSContext.createJSNumber(id)))
    }

    /**
     * Stores the parsed list in adBreakDataList. On any exception it prints the trace and leaves
     * the reference unchanged.
     */
    fun fillAdList(adBreakDataList: AtomicReference<Any>) {
        try {
            val adBreakDataListJSValue = mObject.getProperty("getAdList").cast(JSFunction::class.java).invoke(mObject, arrayOf())
            val adBreakDataListJSArray = adBreakDataListJSValue.cast(JSArray::class.java)
            adBreakDataList.set(parseAdList(adBreakDataListJSArray))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls ObjectPool.register to get the number for view. This is the same call used when the
     * view was registered as an obstruction.
     */
    fun unregisterFriendlyObstructionView(view: View) {
        val viewHash = ObjectPool.getInstance().register(view)
        mObject.getProperty("unregisterFriendlyObstruction")
            .cast(JSFunction::class.java)
            .invoke(mObject, arrayOf(mJSContext.createJSNumber(viewHash)))
    }

    fun invokeUnregisterAllFriendlyObstructions() {
        mObject.getProperty("unregisterAllFriendlyObstructions")
            .cast(JSFunction::class.java)
            .invoke(mObject, arrayOf())
    }

    fun applyAdViewState(state: String) {
        mObject.getProperty("setAdViewState").cast(JSFunction::class.java)
            .invoke(mObject, arrayOf(mJSContext.createJSString(state)))
    }

    /**
     * Same shape as fillAdList but for a single object: the result is wrapped in AdData, and a
     * failure leaves adObject unchanged.
     */
    fun fillCurrentAd(adObject: AtomicReference<Any>) {
        try {
            val adDataJSValue = mObject.getProperty("getCurrentAd").cast(JSFunction::class.java).invoke(mObject, arrayOf())
            val adDataJSObject = adDataJSValue.cast(JSObject::class.java)
            adObject.set(AdData(adDataJSObject))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns each of the seven AdEventsListenerWrapper methods into a script function bound to the
     * wrapper and collects them on one object. The parameter types given to getMethod must match
     * the interface exactly; onAdSkippable needs the primitive long type three times.
     */
    fun bindAdEventsListener(adEventsListenerWrapper: AdEventsListenerWrapper) {
        val adEventsListenerJSObject = mJSContext.createJSObject()
        try {
            adEventsListenerJSObject.setProperty(
                "onPrepareAdBreak",
                mJSContext.createJSFunction(
                    adEventsListenerWrapper,
                    JavaMethod.create(
                        Void::class.java,
                        AdEventsListenerWrapper::class.java.getMethod(
                            "onPrepareAdBreak",
                            *arrayOf<Class<*>>(JSValue::class.java)
                        )
                    )
                )
            )
            adEventsListenerJSObject.setProperty(
                "onAdBreakBegin",
                mJSContext.createJSFunction(
                    adEventsListenerWrapper,
                    JavaMethod.create(
                        Void::class.java,
                        AdEventsListenerWrapper::class.java.getMethod(
                            "onAdBreakBegin",
                            *arrayOf<Class<*>>(JSValue::class.java)
                        )
                    )
                )
            )
            adEventsListenerJSObject.setProperty(
                "onPrepareAd",
                mJSContext.createJSFunction(
                    adEventsListenerWrapper,
                    JavaMethod.create(
                        Void::class.java,
                        AdEventsListenerWrapper::class.java.getMethod(
                            "onPrepareAd",
                            *arrayOf<Class<*>>(JSValue::class.java, JSValue::class.java)
                        )
                    )
                )
            )
            adEventsListenerJSObject.setProperty(
                "onAdBegin",
                mJSContext.createJSFunction(
                    adEventsListenerWrapper,
                    JavaMethod.create(
                        Void::class.java,
                        AdEventsListenerWrapper::class.java.getMethod(
                            "onAdBegin",
                            *arrayOf<Class<*>>(JSValue::class.java, JSValue::class.java)
                        )
                    )
                )
            )
            adEventsListenerJSObject.setProperty(
                "onAdSkippable",
                mJSContext.createJSFunction(
                    adEventsListenerWrapper,
                    JavaMethod.create(
                        Void::class.java, AdEventsListenerWrapper::class.java
                            .getMethod(
                                "onAdSkippable",
                                *arrayOf<Class<*>>(
                                    JSValue::class.java,
                                    JSValue::class.java,
                                    java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                                )
                            )
                    )
                )
            )
            adEventsListenerJSObject.setProperty(
                "onAdEnd",
                mJSContext.createJSFunction(
                    adEventsListenerWrapper,
                    JavaMethod.create(
                        Void::class.java,
                        AdEventsListenerWrapper::class.java.getMethod(
                            "onAdEnd",
                            *arrayOf<Class<*>>(JSValue::class.java, JSValue::class.java)
                        )
                    )
                )
            )
            adEventsListenerJSObject.setProperty(
                "onAdBreakEnd",
                mJSContext.createJSFunction(
                    adEventsListenerWrapper,
                    JavaMethod.create(
                        Void::class.java,
                        AdEventsListenerWrapper::class.java.getMethod(
                            "onAdBreakEnd",
                            *arrayOf<Class<*>>(JSValue::class.java)
                        )
                    )
                )
            )
        } catch (e: NoSuchMethodException) {
            // A missing method stops the remaining setProperty calls, but the partly filled object
            // is still passed to the script below.
            e.printStackTrace()
        }
        mObject.getProperty("setAdEventsListener").cast(JSFunction::class.java)
            .invoke(mObject, arrayOf(adEventsListenerJSObject))
    }

    /**
     * Called from the script through the onAdData function. The value is cast to an array and
     * converted with parseAdList before it reaches the caller's listener.
     */
    fun notifyAdData(bpfuAdDataListener: AdManager.AdDataListener, adDataListJSValue: JSValue) {
        val adBreakDataListJSArray = adDataListJSValue.cast(JSArray::class.java)
        bpfuAdDataListener.onAdData(parseAdList(adBreakDataListJSArray))
    }

    /**
     * Builds the single-function object for the data listener and registers it through the
     * script's setAdDataListener. If the lookup fails, the exception is printed and an empty
     * object is registered instead.
     */
    fun bindAdDataListener(adDataListenerWrapper: AdDataListenerWrapper) {
        val adDataListenerJSObject = mJSContext.createJSObject()
        try {
            adDataListenerJSObject.setProperty(
                "onAdData",
                mJSContext.createJSFunction(
                    adDataListenerWrapper,
                    JavaMethod.create(
                        Void::class.java,
                        AdDataListenerWrapper::class.java.getMethod(
                            "onAdData",
                            *arrayOf<Class<*>>(JSValue::class.java)
                        )
                    )
                )
            )
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        mObject.getProperty("setAdDataListener").cast(JSFunction::class.java)
            .invoke(mObject, arrayOf(adDataListenerJSObject))
    }

    /**
     * Converts each array element, in order, into an AdBreakData; an empty array gives an empty
     * list. The method is open, so subclasses can change how entries are built.
     */
    open fun parseAdList(JSValue: JSArray): ArrayList<AdBreakData> {
        val adBreaksList = ArrayList<AdBreakData>()
        for (i in 0 until JSValue.length) {
            val adBreakDataJSObject = JSValue.getProperty(i).cast(JSObject::class.java)
            adBreaksList.add(AdBreakData(adBreakDataJSObject))
        }
        return adBreaksList
    }

    companion object {
        @JvmField
        protected var TAG = "BpkAbstractSession"
    }
}
