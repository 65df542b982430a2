package analytics3

import com.npaw.youbora.lib6.plugin.Plugin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Analytics tracking utility that reports user interactions to Youbora.
 */
class AnalyticsTracker : KoinComponent {

   // Koin inyectará Plugin que a su vez ya recibe Infinity
   val plugin: Plugin by inject()

   // Start times of screens, used to measure their load times
   private val screenStartTimes = mutableMapOf<String, Long>()


   /**
    * Reports a load time only for a screen that has a pending start mark; an unmarked or already
    * reported screen returns without firing anything, because the mark is removed here.
    */
   fun trackScreenLoad(screenName: String) {
      // The mark is removed before use, so a second call for the same screen reports nothing until
      // markScreenStart runs again. Example: marked at 1000 ms and called at 1450 ms gives 450.
      val elapsed = screenStartTimes.remove(screenName)?.let { start ->
         System.currentTimeMillis() - start
      } ?: return

      val payload = mutableMapOf<String, String>()
      // The "appstarted" mark is reported as an APP_STARTED event with startup keys, while every
      // other screen goes out as LOAD_TIMES keyed by page.
      if (screenName == "appstarted") {
         payload["Startup_type"] = "standby"
         payload["Startup_Time"] = elapsed.toString()
         trackEvent(EventType.APP_STARTED, payload)
      } else {
         payload["timetointeractive"] = elapsed.toString()
         payload["page"] = screenName
         trackEvent(EventType.LOAD_TIMES, payload)
      }
   }

   /**
    * A PAGE event with a page name also starts that page's load timer, so a later trackScreenLoad
    * for the same name can report it.
    */
   fun trackNavigation(eventType: EventType, pageName: String? = null) {
      if (eventType == EventType.PAGE && pageName != null) {
         markScreenStart(pageName)
      }

      log(EventCategory.CLICK, Severity.INFO, eventType, pageName)
      // The page name takes priority as the navigation name; without one, the event's eventName is
      // used, or its enum name when that is null.
      pageName?.let { plugin.infinity.fireNav(it) }
         ?: plugin.infinity.fireNav(eventType.eventName ?: eventType.name)

   }
   /**
    * Logs an error and, if requested, reports it to the analytics plugin
    */
   fun reportError(code: String, message: String, shouldLog: Boolean = true) {
      // Always logged locally; shouldLog controls only whether the error reaches the plugin.
      log(EventCategory.LOG, Severity.ERROR, Int::class.java.simpleName, message)
      if (shouldLog) {
         plugin.fireError(code, message, null)
      }
   }

   /**
    * Starts an analytics session with user information
    */
   fun startSession(
      userId: Long,
      orfabId: String?,
      userState: String?,
      household: String?,
      page: String?,
      deviceType: String?,
      subscriptions: String?,
      blockOffer: String?
   ) {
      // A userId of 0 is sent as no username rather than "0".
      plugin.options.username = if (userId == 0L) null else userId.toString()
      plugin.options.contentCustomDimension4 = orfabId
      plugin.options.contentCustomDimension7 = userState
      plugin.options.contentCustomDimension8 = household
      plugin.options.contentCustomDimension11 = subscriptions
      plugin.options.contentCustomDimension12 = blockOffer
      plugin.options.appName = "ORA MVL"
      plugin.options.deviceType = deviceType
      // The options are set before begin so the session starts with these dimensions.
      plugin.infinity.begin(page)
   }

   /**
    * Marks the start time for a screen to track load times
    */
   fun markScreenStart(screenName: String) {
      screenStartTimes[screenName] = System.currentTimeMillis()
   }

      /**
       * Convenience method to quickly log debug messages
       */
      fun logDebug(message: String) {
         log(EventCategory.LOG, Severity.DEBUG, Int::class.java.simpleName, message)
      }

      /**
       * Convenience method to quickly log error messages
       */
      fun logError(message: String) {
         log(EventCategory.LOG, Severity.ERROR, Int::class.java.simpleName, message)
      }
      fun logInfo(message: String) {
         log(EventCategory.LOG, Severity.INFO, Int::class.java.simpleName, message)
      }
      fun log(message: String) {
         log(EventCategory.LOG, Severity.INFO, Int::class.java.simpleName, message)
      }
      fun fireEvent(event: EventType, vararg params: Any?) {
         log(EventCategory.EVENT, Severity.INFO, event, *params)
      }

   companion object {
      /**
       * The static form callers use, tracking through the given tracker.
       */
      @JvmStatic
      fun trackEvent(eventsHandler: AnalyticsTracker, eventType: EventType, eventProperties: Map<String, String>) =
         eventsHandler.trackEvent(eventType, eventProperties)

      /**
       * Builds the message with one "Param:" entry per extra argument; the result is not passed
       * on, and every severity branch yields an empty string.
       */
      fun log(category: EventCategory, severity: Severity, event: Any?, vararg params: Any?) {
         val eventName = category.name
         val text = "Type: $eventName Event: $event\n"
         var msg = text
         for (param in params) {
            msg += "Param: $param"
         }

         when (severity) {
            Severity.ERROR -> ""
            Severity.WARNING -> ""
            Severity.INFO -> ""
            Severity.DEBUG -> ""
            else -> ""
         }
      }
   }

   /**
    * A page view (as [trackNavigation]) under the given page name.
    */
   fun sendEvent(eventType: EventType, pageName: String?) = trackNavigation(eventType, pageName)

   /**
    * An event with its data (as [trackEvent]).
    */
   fun sendEvent(eventType: EventType, metaData: Map<String, String>) = trackEvent(eventType, metaData)

   /**
    * Tracks a named event with optional data
    */
   fun trackEvent(
      event: EventType,
      dimensions: Map<String, String>,
      topLvlParams: Map<String, String> = mutableMapOf()
   ) {
      // Sent empty, so events from this method carry no numeric values.
      val values = mutableMapOf<String, Double>()
      log(EventCategory.EVENT, Severity.INFO, event, dimensions, values)
      plugin.infinity.fireEvent(
         event.eventName ?: event.name,
         dimensions,
         values,
         topLvlParams
      )
   }


}
