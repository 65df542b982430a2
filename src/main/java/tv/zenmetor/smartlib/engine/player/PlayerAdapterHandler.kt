/*
 * Bridges a native media player and a JavaScript player adapter running in a QuickJS context.
 * attachPlayer installs Java-backed functions on the JS adapter object, so the JS side can pull
 * position, bitrate, duration, volume and capabilities from subclass implementations. The notify
 * and set methods push player events the other way: each posts a task onto coreExecutor, and that
 * task calls the matching JS function or writes into the adapter's handler. The state getters read
 * the handler and its metricsManager through the same executor. A diversity plugin, driven only
 * through reflection, is configured from JS options, given a steering manifest, and adds a
 * diversity entry to keepalive and end session reports.
 */
package tv.zenmetor.smartlib.engine.player

import com.hippo.quickjs.android.JSArray
import com.hippo.quickjs.android.JSBoolean
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSNumber
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSString
import com.hippo.quickjs.android.JSUndefined
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod

import app.diversity.DiversityOptions
import app.diversity.SteeringPathway

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.motorjs.QuickJSUtils
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.manager.LoggerManager

/**
 * Subclasses supply the player-specific reads and the session object hooks; the JS binding and
 * event forwarding are done here.
 */
abstract class PlayerAdapterHandler
{
	// Both are read once, when a subclass instance is built, so CoreEngine.getEngine() must
	// already return a ready engine at that point; every dispatch below runs on this executor
	// against this context.
	val coreExecutor = CoreEngine.getEngine().coreExecutor
	val jsContext: JSContext = CoreEngine.getEngine().jsContext

	// JvmName makes Java callers see getJSPlayerAdapter and setJSPlayerAdapter. Null until
	// attachPlayer and again after detachPlayer; every dispatch reaches JS through safe calls on
	// it, so a null adapter turns them into no-ops.
	@get:JvmName("getJSPlayerAdapter")
	@set:JvmName("setJSPlayerAdapter")
	var jsPlayerAdapter:JSObject? = null

	// Holds whatever initDiversitySession returned and is only used through reflection
	// (setConfiguration, init, setSteeringManifest and the two report wrappers), so the plugin
	// class needs public methods with exactly those names.
	var diversityPlugin:Any? = null
	var jsDiversityPlugin:JSObject? = null

//===========================================================================
// Player adapter functions exposed to the JS player adapter

	abstract fun getName():String

	// Each is a getX() method, which is what the reflective getMethod calls in attachPlayer look
	// up.
	abstract fun getVersion():String?

	abstract fun getBitrate() : Int

	abstract fun getPosition() : Double

	abstract fun getDuration() : Double

	// Kotlin compiles this to a public getVolume() method, which is the name attachPlayer looks up
	// by reflection; the default reports full volume, 1.0.
	open val volume : Double
		get() = 1.0

	abstract fun getCapabilities() : JSValue

	// Called from initDiversitySessionWrapper; a non-null result becomes diversityPlugin and is
	// configured and started there. The default null leaves diversity off, so report updates and
	// manifests are skipped.
	open fun initDiversitySession(options : DiversityOptions) : Any?
	{
		return null
	}

	open fun releaseDiversitySession()
	{
	}

	abstract fun initSessionPlayerObjects()

	abstract fun releaseSessionPlayerObjects()

//===========================================================================
// Binding of the player adapter and events forwarded to it on the core executor

	open fun attachPlayer(jsPlayerAdapter: JSObject, player:Any, listener:Any?) : Boolean
	{
		// Stored first so the functions installed below and every later dispatch work on the same
		// object.
		this.jsPlayerAdapter = jsPlayerAdapter

		try
		{
			// Each entry wraps this handler and a reflected method into a JS function. getMethod
			// finds only public methods by exact name and parameter types, so renaming one or
			// changing its parameters throws NoSuchMethodException here at attach time; the catch
			// then leaves every entry after the failing one unset.
			this.jsPlayerAdapter?.setProperty("getName", jsContext.createJSFunction(this, JavaMethod.create(String::class.java, PlayerAdapterHandler::class.java.getMethod("getName"))))
			this.jsPlayerAdapter?.setProperty("getVersion", jsContext.createJSFunction(this, JavaMethod.create(String::class.java, PlayerAdapterHandler::class.java.getMethod("getVersion"))))
			this.jsPlayerAdapter?.setProperty("getBitrate", jsContext.createJSFunction(this, JavaMethod.create(Int::class.java, PlayerAdapterHandler::class.java.getMethod("getBitrate"))))
			this.jsPlayerAdapter?.setProperty("getPosition", jsContext.createJSFunction(this, JavaMethod.create(Double::class.java, PlayerAdapterHandler::class.java.getMethod("getPosition"))))
			this.jsPlayerAdapter?.setProperty("getDuration", jsContext.createJSFunction(this, JavaMethod.create(Double::class.java, PlayerAdapterHandler::class.java.getMethod("getDuration"))))
			this.jsPlayerAdapter?.setProperty("getVolume", jsContext.createJSFunction(this, JavaMethod.create(Double::class.java, PlayerAdapterHandler::class.java.getMethod("getVolume"))))
			this.jsPlayerAdapter?.setProperty("getCapabilities", jsContext.createJSFunction(this, JavaMethod.create(JSValue::class.java, PlayerAdapterHandler::class.java.getMethod("getCapabilities"))))
			this.jsPlayerAdapter?.setProperty("detachPlayer", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, PlayerAdapterHandler::class.java.getMethod("detachPlayer"))))

			this.jsPlayerAdapter?.setProperty("initSessionPlayerObjects", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, PlayerAdapterHandler::class.java.getMethod("initSessionPlayerObjects"))))
			this.jsPlayerAdapter?.setProperty("releaseSessionPlayerObjects", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, PlayerAdapterHandler::class.java.getMethod("releaseSessionPlayerObjects"))))
			// The diversity entries point at the Wrapper methods, which accept the raw JSValue
			// from JS, not at initDiversitySession, which takes DiversityOptions.
			this.jsPlayerAdapter?.setProperty("initDiversitySession", jsContext.createJSFunction(this, JavaMethod.create(JSValue::class.java, PlayerAdapterHandler::class.java.getMethod("initDiversitySessionWrapper", JSValue::class.java))))
			this.jsPlayerAdapter?.setProperty("setDiversityManifest", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, PlayerAdapterHandler::class.java.getMethod("setDiversityManifestWrapper", JSValue::class.java))))
			this.jsPlayerAdapter?.setProperty("releaseDiversitySession", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, PlayerAdapterHandler::class.java.getMethod("releaseDiversitySession"))))
		}
		catch (e:NoSuchMethodException)
		{
			e.printStackTrace()
		}

		return false
	}

	abstract fun checkPlayer(player: Any, listener: Any?) : Boolean

	open fun attachPlayerOnSameThread(player:Any, listener:Any?)
	{
	}

	open fun attachPlayerFromSmartLibSingleton()
	{
	}

	// After this, notify and set calls are still queued but find no adapter, and the state getters
	// fall back to false or 0.
	open fun detachPlayer()
	{
		this.jsPlayerAdapter = null
	}

	open fun detachPlayerOnSameThread()
	{
	}

	open fun detachPlayerFromSmartLibSingleton()
	{
	}

	fun setStatusCode(statusCode : Int)
	{
		// Like every notify and set method here, this only queues work on coreExecutor and
		// returns; the JS call happens later on that executor, so the calling player thread never
		// touches the JS context itself.
		coreExecutor.execute { dispatchSetSessionStatusCode(statusCode) }
	}

	fun setPlayerErrorCode(playerErrorCode : String?)
	{
		coreExecutor.execute { dispatchSetSessionPlayerErrorCode(playerErrorCode) }
	}

	fun notifyClose()
	{
		coreExecutor.execute { dispatchNotifyClose() }
	}

	fun notifyFirstImage()
	{
		coreExecutor.execute { dispatchNotifyFirstImage() }
	}

	fun notifyLayerSwitch(bitrate: Int)
	{
		coreExecutor.execute { dispatchNotifyLayerSwitch(bitrate) }
	}

	fun notifyLoading()
	{
		coreExecutor.execute { dispatchNotifyLoading() }
	}

	fun notifyPause()
	{
		coreExecutor.execute { dispatchNotifyPause() }
	}

	fun notifyPlayerError(zenmetorStatusCode: Int, playerErrorCode: String?)
	{
		coreExecutor.execute { dispatchNotifyPlayerError(zenmetorStatusCode, playerErrorCode) }
	}

	fun notifyPrecacheEnded()
	{
		coreExecutor.execute { dispatchNotifyPrecacheEnded() }
	}

	fun notifyResume()
	{
		coreExecutor.execute { dispatchNotifyResume() }
	}

	fun notifySeek(start: Long, end: Long)
	{
		coreExecutor.execute { dispatchNotifySeek(start, end) }
	}

	fun notifyStallStart()
	{
		coreExecutor.execute { dispatchNotifyStallStart() }
	}

	fun notifyStallEnd(isPlaying:Boolean)
	{
		coreExecutor.execute { dispatchNotifyStallEnd(isPlaying) }
	}

	fun notifyVolumeChanged(volume: Double)
	{
		coreExecutor.execute { dispatchNotifyVolumeChanged(volume) }
	}

	// Called by JS through jsDiversityPlugin and runs in the caller's thread, not on coreExecutor.
	// The plugin's wrapper must return a HashMap, which QuickJSUtils.toJS turns into
	// sessionReport.diversity; any reflection, cast or conversion error is printed and leaves
	// diversity as it was.
	fun onKeepaliveSessionReportUpdateRequested(sessionReport:JSValue, extra:JSValue)
	{
		if(diversityPlugin != null)
		{
			try
			{
				val diversityInfo = diversityPlugin?.javaClass?.getMethod("onKeepaliveSessionReportUpdateRequestedWrapper")?.invoke(diversityPlugin) as HashMap<String, Any>
				sessionReport.cast(JSObject::class.java).setProperty("diversity", QuickJSUtils.toJS(jsContext, diversityInfo))
			}
			catch(e:Exception)
			{
				e.printStackTrace()
			}
		}
	}

	fun onEndSessionReportUpdateRequested(sessionReport:JSValue, extra:JSValue)
	{
		// Same flow as the keepalive case, through the plugin's end-session wrapper, preceded by
		// an error-level trace line.
		LoggerManager.instance.printErrorLogs("BpkPlayerAdapterHandler", "onEndSessionReportUpdateRequested")

		if(diversityPlugin != null)
		{
			try
			{
				val diversityInfo = diversityPlugin?.javaClass?.getMethod("onEndSessionReportUpdateRequestedWrapper")?.invoke(diversityPlugin) as HashMap<String, Any>
				sessionReport.cast(JSObject::class.java).setProperty("diversity", QuickJSUtils.toJS(jsContext, diversityInfo))
			}
			catch(e:Exception)
			{
				e.printStackTrace()
			}
		}
	}

	fun setCustomParameter(name:String?, value:String?)
	{
		coreExecutor.execute { dispatchSetCustomParameter(name, value) }
	}

	fun onDashEvent(data:String?)
	{
		coreExecutor.execute { dispatchOnDashEvent(data) }
	}

	private fun dispatchOnDashEvent(data : String?)
	{
		// Walks adapter.handler.adSession; a missing adapter, a handler that is not an object, or
		// an undefined adSession drops the event without error.
		val adSessionJs = (jsPlayerAdapter?.getProperty("handler") as? JSObject)?.getProperty("adSession")

		if(adSessionJs != null && adSessionJs !is JSUndefined)
		{
			// adSession is passed as this, so the JS method runs against its own object.
			adSessionJs.cast(JSObject::class.java).getProperty("onDashEvent")?.cast(JSFunction::class.java)?.invoke(adSessionJs, arrayOf<JSValue>(jsContext.createJSString(data)))
		}
	}

	private fun dispatchNotifyClose()
	{
		jsPlayerAdapter?.getProperty("notifyClose")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>())
		// Runs queued QuickJS jobs, such as promise reactions started by notifyClose, right away;
		// only this dispatch and dispatchNotifyLoading do so.
		QuickJSUtils.executePendingJobs(this.jsContext)
	}

	private fun dispatchSetCustomParameter(name : String?, value : String?)
	{
		jsPlayerAdapter?.getProperty("setCustomParameter")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>(jsContext.createJSString(name), jsContext.createJSString(value)))
	}

	private fun dispatchNotifyFirstImage()
	{
		jsPlayerAdapter?.getProperty("notifyFirstImage")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>())
	}

	private fun dispatchNotifyLayerSwitch(bitrate : Int)
	{
		jsPlayerAdapter?.getProperty("notifyLayerSwitch")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>(jsContext.createJSNumber(bitrate)))
	}

	private fun dispatchNotifyLoading()
	{
		jsPlayerAdapter?.getProperty("notifyLoading")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>())
		QuickJSUtils.executePendingJobs(this.jsContext)
	}

	private fun dispatchNotifyPause()
	{
		jsPlayerAdapter?.getProperty("notifyPause")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>())
	}

	private fun dispatchNotifyPlayerError(zenmetorStatusCode : Int, playerErrorCode : String?)
	{
		jsPlayerAdapter?.getProperty("notifyPlayerError")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>(jsContext.createJSNumber(zenmetorStatusCode), jsContext.createJSString(playerErrorCode)))
	}

	private fun dispatchNotifyPrecacheEnded()
	{
		jsPlayerAdapter?.getProperty("notifyPrecacheEnded")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>())
	}

	private fun dispatchNotifyResume()
	{
		jsPlayerAdapter?.getProperty("notifyResume")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>())
	}

	private fun dispatchNotifySeek(start:Long, end:Long)
	{
		jsPlayerAdapter?.getProperty("notifySeek")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>(jsContext.createJSNumber(start.toDouble()), jsContext.createJSNumber(end.toDouble())))
	}

	private fun dispatchNotifyStallStart()
	{
		jsPlayerAdapter?.getProperty("notifyStallStart")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>())
	}

	private fun dispatchNotifyStallEnd(isPlaying:Boolean)
	{
		jsPlayerAdapter?.getProperty("notifyStallEnd")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>(jsContext.createJSBoolean(isPlaying)))
	}

	private fun dispatchNotifyVolumeChanged(volume: Double)
	{
		jsPlayerAdapter?.getProperty("notifyVolumeChanged")?.cast(JSFunction::class.java)?.invoke(jsPlayerAdapter, arrayOf<JSValue>(jsContext.createJSNumber(volume)))
	}

	private fun dispatchSetSessionStatusCode(zenmetorStatusCode: Int)
	{
		// Writes into handler.sessionReport instead of calling a JS function. When the handler is
		// not a JSObject, for example undefined before a session exists, only a warning is logged
		// and the code is not kept for later.
		val jsObject = jsPlayerAdapter?.getProperty("handler");

		if(jsObject is JSObject)
		{

			jsObject.cast(JSObject::class.java)
					?.getProperty("sessionReport")?.cast(JSObject::class.java)
					?.setProperty("statusCode", jsContext.createJSNumber(zenmetorStatusCode))
		}
		else
		{
			LoggerManager.instance.printWarnLogs("BpkPlayerAdapterHandler", "Session is undefined, status code not set")
		}
	}

	private fun dispatchSetSessionPlayerErrorCode(playerErrorCode: String?)
	{
		// Same path as dispatchSetSessionStatusCode, writing sessionReport.playerErrorCode as a JS
		// string.
		val jsObject = jsPlayerAdapter?.getProperty("handler")

		if(jsObject is JSObject)
		{

			jsObject.cast(JSObject::class.java)
					?.getProperty("sessionReport")?.cast(JSObject::class.java)
					?.setProperty("playerErrorCode", jsContext.createJSString(playerErrorCode))
		}
		else
		{
			LoggerManager.instance.printWarnLogs("BpkPlayerAdapterHandler", "Session is undefined, player error code not set")
		}
	}

//===========================================================================
// State read from the JS handler on the core executor

	val isBuffering:Boolean
		get()
		{
			// Each read makes a fresh holder and queues the lookup on coreExecutor; get() returns
			// what the holder holds at that moment, false when no handler object was read.
			val buffering = AtomicBoolean(false)

			coreExecutor.execute { dispatchBuffering(buffering) }

			return buffering.get()
		}

	val deviceInitDate:Long
		get()
		{
			// Starts at 0, which is what comes back when no handler object was read.
			val deviceInitDate = AtomicLong(0)

			coreExecutor.execute { dispatchDeviceInitDate(deviceInitDate) }

			return deviceInitDate.get()
		}

	val isPlaying:Boolean
		get()
		{
			val playing = AtomicBoolean(false)

			coreExecutor.execute { dispatchPlaying(playing) }

			return playing.get()
		}

	val manifestInitDate:Long
		get()
		{
			val manifestInitDate = AtomicLong(0)

			coreExecutor.execute { dispatchManifestInitDate(manifestInitDate) }

			return manifestInitDate.get()
		}

	val isStarted:Boolean
		get()
		{
			val started = AtomicBoolean(false)

			coreExecutor.execute { dispatchStarted(started) }

			return started.get()
		}

	private fun dispatchBuffering(buffering : AtomicBoolean)
	{
		val jsObject = jsPlayerAdapter?.getProperty("handler")

		if (jsObject is JSObject)
		{
			// Only the handler is type-checked; if metricsManager or its buffering flag cannot be
			// cast, the set below is never reached and the holder keeps false.
			val metricManager = jsObject.cast(JSObject::class.java).getProperty("metricsManager").cast(JSObject::class.java)

			buffering.set(metricManager.getProperty("buffering").cast(JSBoolean::class.java).boolean)
		}
	}

	private fun dispatchDeviceInitDate(deviceInitDate : AtomicLong)
	{
		val jsObject = jsPlayerAdapter?.getProperty("handler")

		if (jsObject is JSObject)
		{
			// The JS number at handler.deviceInitDate is read as Long.
			deviceInitDate.set(jsObject.cast(JSObject::class.java).getProperty("deviceInitDate").cast(JSNumber::class.java).long)
		}
	}

	private fun dispatchPlaying(playing : AtomicBoolean)
	{
		val jsObject = jsPlayerAdapter?.getProperty("handler")

		if (jsObject is JSObject)
		{
			val metricManager = jsObject.cast(JSObject::class.java).getProperty("metricsManager").cast(JSObject::class.java)

			playing.set(metricManager.getProperty("playing").cast(JSBoolean::class.java).boolean)
		}
	}

	private fun dispatchManifestInitDate(manifestInitDate : AtomicLong)
	{
		val jsObject = jsPlayerAdapter?.getProperty("handler")

		if (jsObject is JSObject)
		{
			manifestInitDate.set(jsObject.cast(JSObject::class.java).getProperty("manifestInitDate").cast(JSNumber::class.java).long)
		}
	}

	private fun dispatchStarted(started : AtomicBoolean)
	{
		val jsObject = jsPlayerAdapter?.getProperty("handler")

		if (jsObject is JSObject)
		{
			val metricManager = jsObject.cast(JSObject::class.java).getProperty("metricsManager").cast(JSObject::class.java)

			started.set(metricManager.getProperty("started").cast(JSBoolean::class.java).boolean)
		}
	}

	fun initDiversityPlugin(name : String, player : Any?) : Any?
	{
		// Inferred as Nothing?, so it can only hold null; the failure path returns it.
		var plugin = null

		try
		{
			val pluginClass = Class.forName(name)
			val pluginInstance = pluginClass.constructors[0].newInstance(CoreEngine.getEngine().context, player)

			LoggerManager.instance.printDebugLogs("BpkPlayerAdapterHandler", "$name plugin loaded")

			return pluginInstance
		}
		catch (e: Exception)
		{
			e.printStackTrace()

			LoggerManager.instance.printDebugLogs("BpkPlayerAdapterHandler", "$name plugin not loaded (${e.cause})")

			return plugin;
		}
	}

	// Builds the diversity options from the JS object and hands them to the diversity plugin through reflection
	fun initDiversitySessionWrapper(jsDiversityOptions : JSValue) : JSValue?
	{
		// Starting values (business weight on, mode 0, empty sub-options) stay in force when the
		// reflective default configuration below is unavailable.
		val diversityOptions = DiversityOptions()

		diversityOptions.useBusinessWeight = true
		diversityOptions.mode = 0
		diversityOptions.throughputOptions = DiversityOptions.ThroughputOptions()
		diversityOptions.ttfbOptions = DiversityOptions.MetricOptions()
		diversityOptions.errorOptions = DiversityOptions.MetricOptions()

		try
		{
			// The configuration class is looked up by name, so the diversity library may be absent
			// at runtime; any exception here is swallowed and the hand-set defaults remain.
			val method = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration").getMethod("createDefaultConfiguration")
			val defaultConfiguration = method.invoke(null)
			if (defaultConfiguration != null)
			{
				diversityOptions.loadFromConfiguration(defaultConfiguration)
			}
		}
		catch (e : Exception) { }

		// From here JS values override: mode, useBusinessWeight and scoreFactor are read directly,
		// and the three sub-option objects are replaced by fresh ones filled only from the JS
		// throughput, ttfb and error objects, so anything loaded above for those does not carry
		// over. A failed cast is not caught in this method.
		val jsDiversityOptionsObject = jsDiversityOptions.cast(JSObject::class.java)

		diversityOptions.mode = jsDiversityOptionsObject.getProperty("mode").cast(JSNumber::class.java).int
		diversityOptions.useBusinessWeight = jsDiversityOptionsObject.getProperty("useBusinessWeight").cast(JSBoolean::class.java).boolean
		diversityOptions.scoreFactor = jsDiversityOptionsObject.getProperty("scoreFactor").cast(JSNumber::class.java).double

		val jsThroughputConfigObject = jsDiversityOptionsObject.getProperty("throughput")

		val throughputConfig = DiversityOptions.ThroughputOptions()

		throughputConfig.readFromJs(jsThroughputConfigObject.cast(JSObject::class.java)!!)

		diversityOptions.throughputOptions = throughputConfig

		val jsTTFBConfigObject = jsDiversityOptionsObject.getProperty("ttfb")

		val ttfbConfig = DiversityOptions.MetricOptions()

		ttfbConfig.readFromJs(jsTTFBConfigObject.cast(JSObject::class.java)!!)

		diversityOptions.ttfbOptions = ttfbConfig

		val jsErrorConfigObject = jsDiversityOptionsObject.getProperty("error")

		val errorConfig = DiversityOptions.MetricOptions()

		errorConfig.readFromJs(jsErrorConfigObject.cast(JSObject::class.java)!!)

		diversityOptions.errorOptions = errorConfig

		// Subclass hook; with a null result only the JS callbacks object is built.
		diversityPlugin = initDiversitySession(diversityOptions)

		if (diversityPlugin != null)
		{
			// Copies the merged options into a new DiversityConfiguration through its declared
			// fields; if any step fails the whole configuration becomes null, and setConfiguration
			// is still called, with null, before init.
			var diversityConfig: Any? = null

			try
			{
				val diversityConfigClass = Class.forName("tv.zenmetor.diversity.model.DiversityConfiguration")
				diversityConfig = diversityConfigClass.getDeclaredConstructor().newInstance()

				diversityConfigClass.getDeclaredField("mode").set(diversityConfig, diversityOptions.mode)
				diversityConfigClass.getDeclaredField("useBusinessWeight").set(diversityConfig, diversityOptions.useBusinessWeight)
				diversityConfigClass.getDeclaredField("scoreFactor").set(diversityConfig, diversityOptions.scoreFactor)
				diversityConfigClass.getDeclaredField("throughput").set(diversityConfig, diversityOptions.throughputOptions.createConfiguration())
				diversityConfigClass.getDeclaredField("ttfb").set(diversityConfig, diversityOptions.ttfbOptions.createConfiguration())
				diversityConfigClass.getDeclaredField("error").set(diversityConfig, diversityOptions.errorOptions.createConfiguration())
			}
			catch(e : java.lang.Exception)
			{
				diversityConfig = null
			}

			// setConfiguration is looked up with an Object parameter, so the plugin must declare
			// it as taking Any/Object rather than the configuration type; init is invoked only
			// after it.
			diversityPlugin?.javaClass?.getMethod("setConfiguration", Any::class.java)?.invoke(diversityPlugin, diversityConfig)
			diversityPlugin?.javaClass?.getMethod("init")?.invoke(diversityPlugin)
		}

		// JS object through which the session asks for diversity data in its reports
		jsDiversityPlugin = jsContext.createJSObject()

		// These callbacks check diversityPlugin themselves, so JS gets this object even when no
		// plugin was created.
		jsDiversityPlugin?.setProperty("onKeepaliveSessionReportUpdateRequested", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, PlayerAdapterHandler::class.java.getMethod("onKeepaliveSessionReportUpdateRequested", JSValue::class.java, JSValue::class.java))))
		jsDiversityPlugin?.setProperty("onEndSessionReportUpdateRequested", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, PlayerAdapterHandler::class.java.getMethod("onEndSessionReportUpdateRequested", JSValue::class.java, JSValue::class.java))))

		return jsDiversityPlugin
	}

	fun setDiversityManifestWrapper(jsDiversityManifest : JSValue)
	{
		// Without a plugin the manifest is not even parsed.
		if(diversityPlugin != null)
		{
			val steeringPathwayList = ArrayList<SteeringPathway>()
			// Expects manifest.pathways to be a JS array of objects with id, baseUri, priority and
			// businessWeight; two entries, for instance, yield a two-element list in array order.
			val jsSteeringPathwayListObject = jsDiversityManifest.cast(JSObject::class.java).getProperty("pathways").cast(JSArray::class.java)

			for (i in 0 until jsSteeringPathwayListObject.length)
			{
				val jsSteeringPathwayObject = jsSteeringPathwayListObject.getProperty(i).cast(JSObject::class.java)!!
				val steeringPathway = SteeringPathway()
				val pathwayObject = jsSteeringPathwayObject.cast(JSObject::class.java)

				steeringPathway.id = pathwayObject.getProperty("id").cast(JSString::class.java).string
				steeringPathway.baseUri = pathwayObject.getProperty("baseUri").cast(JSString::class.java).string
				steeringPathway.priority = pathwayObject.getProperty("priority").cast(JSNumber::class.java).int
				steeringPathway.businessWeight = pathwayObject.getProperty("businessWeight").cast(JSNumber::class.java).double

				steeringPathwayList.add(steeringPathway)
			}

			var steeringManifest: Any? = null

			try
			{
				// Each pathway is converted to the library's own type; a null from toNative or a
				// missing SteeringManifest class lands in the catch and leaves steeringManifest
				// null.
				val nativePathwayList = ArrayList<Any>()

				for (steeringPathway in steeringPathwayList)
				{
					nativePathwayList.add(steeringPathway.toNative()!!)
				}

				steeringManifest = Class.forName("tv.zenmetor.diversity.model.SteeringManifest").getDeclaredConstructor(ArrayList::class.java).newInstance(nativePathwayList)
			}
			catch(e : Exception)
			{
				e.printStackTrace()
			}

			// Invoked even when building the manifest failed, in which case the plugin receives
			// null.
			diversityPlugin?.javaClass?.getMethod("setSteeringManifest", Any::class.java)?.invoke(diversityPlugin, steeringManifest)
		}
	}

	companion object
}
